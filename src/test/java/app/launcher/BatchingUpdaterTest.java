/*
 * Feeds BatchingUpdater a run of list events and records what reaches the wrapped
 * ListUpdateCallback.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BatchingUpdaterTest {
    @Test
    public void mergesAdjacentEventsAndFlushesOnKindChange() {
        final List<String> calls = new ArrayList<>();
        BatchingUpdater updater = new BatchingUpdater(new ListUpdateCallback() {
            public void onInserted(int position, int count) { calls.add("ins " + position + "," + count); }
            public void onRemoved(int position, int count) { calls.add("rem " + position + "," + count); }
            public void onMoved(int from, int to) { calls.add("mov " + from + "," + to); }
            public void onChanged(int position, int count, Object payload) { calls.add("chg " + position + "," + count); }
        });
        updater.onInserted(2, 3);
        // The insert at 5 starts where 2,3 ends (2 + 3 = 5), so the two merge into 2,4.
        updater.onInserted(5, 1);
        updater.onChanged(2, 3, null);
        // The change of kind flushes the inserts; 4,4 overlaps 2..4, so the range grows to 2..7, a
        // count of 6.
        updater.onChanged(4, 4, null);
        // Position 9 does not touch the end at 8, so "chg 2,6" is flushed and 9,1 waits until
        // dispatchLastEvent sends it.
        updater.onChanged(9, 1, null);
        updater.dispatchLastEvent();
        assertEquals(List.of("ins 2,4", "chg 2,6", "chg 9,1"), calls);
    }
}
