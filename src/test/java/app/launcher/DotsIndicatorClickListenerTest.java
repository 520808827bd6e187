package app.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotsIndicatorClickListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingLayoutManager layoutManager = new RecordingLayoutManager(context);

    @Test
    public void aClickScrollsOnlyToAnExistingPageAndOnlyWhenDotsAreClickable() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ThreePages());
        WormDotsIndicator indicator = new WormDotsIndicator(context);
        indicator.setPager(new PagerWrapper(recyclerView, new PagerSnapHelper()));

        indicator.setDotsClickable(true);
        new DotsIndicatorClickListener(indicator, 3).onClick(indicator);
        assertEquals(-1, layoutManager.scrolledTo);
        new DotsIndicatorClickListener(indicator, 2).onClick(indicator);
        assertEquals(2, layoutManager.scrolledTo);

        layoutManager.scrolledTo = -1;
        indicator.setDotsClickable(false);
        new DotsIndicatorClickListener(indicator, 1).onClick(indicator);
        assertEquals(-1, layoutManager.scrolledTo);
    }

    private static final class RecordingLayoutManager extends LinearLayoutManager {
        int scrolledTo = -1;

        RecordingLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            scrolledTo = position;
        }
    }

    private static final class ThreePages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
