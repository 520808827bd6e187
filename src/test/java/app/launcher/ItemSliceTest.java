/*
 * Checks a lazy sequence slice that drops (mode 0) or takes (mode 1) a count of items, how further
 * drops and takes combine with it, and that a negative count is rejected.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class ItemSliceTest {
    private static Sequence source() {
        return SequencesKt.sequenceOf(1, 2, 3, 4, 5, 6);
    }

    @Test
    public void dropThenTakeReadsTheMiddle() {
        ItemSlice drop = new ItemSlice(source(), 2, 0);
        assertEquals(Arrays.asList(3, 4, 5, 6), SequencesKt.toList(drop));
        // itemAt(1) on a drop of 2 drops 3 in all; sliceFrom(2) then takes the first 2 of what
        // remains, 3 and 4.
        assertEquals(Arrays.asList(4, 5, 6), SequencesKt.toList(drop.itemAt(1)));
        assertEquals(Arrays.asList(3, 4), SequencesKt.toList(drop.sliceFrom(2)));
    }

    @Test
    public void takeKeepsAPrefix() {
        ItemSlice take = new ItemSlice(source(), 3, 1);
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(take));
        assertEquals(Arrays.asList(3), SequencesKt.toList(take.itemAt(2)));
        assertEquals(Arrays.asList(), SequencesKt.toList(take.itemAt(3)));
        // Taking 5 from a take of 3 changes nothing, so the same slice comes back.
        assertEquals(take, take.sliceFrom(5));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeCountIsRejected() {
        new ItemSlice(source(), -1, 0);
    }
}
