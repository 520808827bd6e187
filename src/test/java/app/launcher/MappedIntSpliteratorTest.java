/*
 * Checks a spliterator that maps each int of a source spliterator through a function. It reports
 * ORDERED, SIZED and SUBSIZED, and because it is not SORTED, getComparator throws
 * IllegalStateException.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Spliterator;
import java.util.stream.IntStream;
import org.junit.Test;

public class MappedIntSpliteratorTest {
    @Test
    public void mappedSpliteratorMapsEachIntAndRefusesAComparatorWhenUnsorted() {
        List<Object> out = new ArrayList<>();
        MappedIntSpliterator split = new MappedIntSpliterator(IntStream.of(1, 2, 3).spliterator(), i -> "n" + i, 0, null);
        // tryAdvance yields n1 alone, then forEachRemaining delivers the rest, so the mapping is
        // checked on both paths.
        split.tryAdvance(out::add);
        split.forEachRemaining(out::add);
        assertEquals(List.of("n1", "n2", "n3"), out);
        assertEquals(Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED, split.characteristics());
        try {
            split.getComparator();
            throw new AssertionError("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
    }
}
