/*
 * Refreshes the scroll indicators for a list view on every scroll callback, passing the list and
 * the two indicator views.
 */
package app.launcher;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollListener implements AbsListView.OnScrollListener {
    public final View secondView, firstView;

    public ScrollListener(View mainView, View scrollView) {
        // The arguments are stored crosswise: mainView becomes firstView and scrollView becomes
        // secondView.
        secondView = scrollView;
        firstView = mainView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) { }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The visible range and counts are not used; the update reads what it needs from the list
        // view itself.
        ScrollIndicators.update(view, firstView, secondView);
    }
}
