/*
 * Checks BoundIterable, a filter over a Kotlin sequence that keeps the elements for which the
 * predicate returns the given Boolean.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class BoundIterableTest {
    @Test
    public void keepsOnlyElementsWhosePredicateMatchesExpected() {
        Function1<Object, Boolean> isEven = x -> ((Integer) x) % 2 == 0;
        // With false as the wanted result and an even-number test, the odd values 1, 3 and 5 are
        // kept.
        BoundIterable odd = new BoundIterable(CollectionsKt.asSequence(Arrays.asList(1, 2, 3, 4, 5)), false, isEven);
        List out = new ArrayList();
        Iterator it = odd.iterator();
        // hasNext twice does not skip an element.
        it.hasNext();
        while (it.hasNext()) out.add(it.next());
        assertEquals(Arrays.asList(1, 3, 5), out);
        // Each iterator starts a fresh pass.
        assertEquals(1, odd.iterator().next());
    }
}
