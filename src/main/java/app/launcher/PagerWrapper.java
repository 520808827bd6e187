package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/**
 * The dots indicator's pager over the widget stack's RecyclerView: one page per adapter item, the
 * current page being the view the snap helper snaps to.
 */
public final class PagerWrapper implements BaseDotsIndicator.Pager {
    public final RecyclerView recyclerView;
    public final SnapHelper snapHelper;
    public RecyclerView.OnScrollListener scrollListener;

    public PagerWrapper(RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
    }

    @Override
    public int getCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isNotEmpty() {
        return getCount() > 0;
    }

    @Override
    public int getCurrentItem() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = layoutManager != null ? snapHelper.findSnapView(layoutManager) : null;
        return snapView != null ? layoutManager.getPosition(snapView) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            recyclerView.scrollToPosition(item);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListenerHelper helper) {
        removeOnPageChangeListener();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                View snapView = layoutManager != null ? snapHelper.findSnapView(layoutManager) : null;
                int count = getCount();
                if (snapView == null || count == 0) {
                    return;
                }
                int position = layoutManager.getPosition(snapView);
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                boolean horizontal = layoutManager.canScrollHorizontally();
                int toSnap = distance == null ? 0 : horizontal ? distance[0] : distance[1];
                int size = horizontal ? snapView.getWidth() : snapView.getHeight();
                if (size == 0) {
                    return;
                }
                // Like a ViewPager: the page before the snap view when it still lies ahead, with
                // the share of a page already scrolled past that page.
                if (toSnap > 0) {
                    helper.onPageScrolled((position - 1 + count) % count, 1f - (float) toSnap / size);
                } else {
                    helper.onPageScrolled(position, (float) -toSnap / size);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void removeOnPageChangeListener() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }
}
