/*
 * Checks a looping layout manager on a 100 by 250 list of two 100 px rows. The rows wrap, so the
 * first row comes again after the last. The default picker returns the copy of a position closest
 * to the list's center. An anchor reports how far its view extends past the bottom edge.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoopingLayoutTest {

    /** Two 100 px rows in a 250 px tall list, so position 0 is on screen twice. */
    private static LoopingLayoutManager layOutTwoRows(RecyclerView list) {
        LoopingLayoutManager manager = new LoopingLayoutManager(list.getContext(), null, 0, 0);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Every row is a fixed 100 by 100, so row edges fall on multiples of 100 before
                // scrolling.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Measuring and laying out by hand places the rows without attaching the list to a window:
        // 0..100, 100..200, then position 0 again at 200..300.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 250);
        return manager;
    }

    @Test
    public void scrollingPastTheLastItemWrapsAndPickerTakesTheCopyNearestTheCenter() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LoopingLayoutManager manager = layOutTwoRows(list);
        // Rows 0, 1 and 0 again: after the last item comes the first.
        assertEquals(3, manager.getChildCount());
        assertEquals(0, manager.getPosition(manager.getChildAt(2)));

        list.scrollBy(0, 60);
        // 0 at -60, 1 at 40, 0 at 140, then 1 again at 240; the picker wants the center 125.
        assertEquals(4, manager.getChildCount());
        assertEquals(1, manager.getPosition(manager.getChildAt(3)));
        // Position 0 has copies at -60 and 140. Their centers, -10 and 190, lie 135 and 65 from
        // 125, so the child at index 2 is picked.
        assertSame(manager.getChildAt(2), DefaultPicker.instance.invoke(0, manager));
        // Position 1 has copies at 40 and 240. Their centers, 90 and 290, lie 35 and 165 from 125,
        // so the child at index 1 is picked.
        assertSame(manager.getChildAt(1), DefaultPicker.instance.invoke(1, manager));
    }

    @Test
    public void anchorBelowReportsHowFarItsViewReachesPastTheBottomAndZeroWhenInside() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LoopingLayoutManager manager = layOutTwoRows(list);
        // The third row spans 200..300 against a bottom bound of 250; the second ends inside.
        assertEquals(50, new LoopingLayoutAnchor(manager, manager.getChildAt(2), 3).getAvailableSpace());
        assertEquals(0, new LoopingLayoutAnchor(manager, manager.getChildAt(1), 3).getAvailableSpace());
        // getStartEdge returns 300, the anchor view's bottom edge.
        assertEquals(300, new LoopingLayoutAnchor(manager, manager.getChildAt(2), 3).getStartEdge());
    }
}
