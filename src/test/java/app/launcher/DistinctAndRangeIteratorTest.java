/*
 * Tests three small helpers: DistinctIterator, which keeps the first element for each key;
 * IntProgressionIterator's stepping and its empty case; and BoundedByteString's length check on a
 * backing array that is longer than the string.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DistinctAndRangeIteratorTest {
    @Test
    public void distinctIteratorKeepsFirstElementPerKey() {
        // Keying by length makes "a" and "c" duplicates, as are "bb" and "dd".
        Function1 byLength = new Function1() {
            @Override
            public Object invoke(Object obj) {
                return ((String) obj).length();
            }
        };
        DistinctIterator it = new DistinctIterator(Arrays.asList("a", "bb", "c", "dd", "eee").iterator(), byLength);
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        // Trace: "a" key 1 kept, "bb" key 2 kept, "c" key 1 dropped, "dd" key 2 dropped, "eee" key
        // 3 kept.
        assertEquals(Arrays.asList("a", "bb", "eee"), out);
        assertFalse(it.hasNext());
    }

    @Test
    public void intProgressionStepsToLastAndEmptyRangeHasNothing() {
        // From 1 to 5 in steps of 2 gives 1, 3, 5, and 5 itself is included.
        IntProgressionIterator it = new IntProgressionIterator(1, 5, 2);
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        assertEquals(Arrays.asList(1, 3, 5), out);
        // A start above the end with a positive step yields nothing at all.
        assertFalse(new IntProgressionIterator(5, 1, 1).hasNext());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void boundedByteStringRejectsIndexPastLength() {
        // The array has an index 2, but a length of 2 makes that index out of range.
        new BoundedByteString(new byte[] {1, 2, 3}, 2).byteAt(2);
    }
}
