/*
 * Checks the native memory accessor's list operations on a field reached by its Unsafe offset.
 * Merging copies an unmodifiable target into an ArrayList before appending the source. Freezing
 * wraps a plain list in the unmodifiable list class.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ListFieldMerger2Test {
    static final class Holder {
        Object items;
    }

    /**
     * Field offset through which the accessor reads and replaces Holder.items via Unsafe.
     */
    private static long offset() throws Exception {
        return UnsafeAccess.unsafe.objectFieldOffset(Holder.class.getDeclaredField("items"));
    }

    @Test
    public void readOnlyTargetIsCopiedThenAppended() throws Exception {
        Holder target = new Holder();
        target.items = Collections.unmodifiableList(new ArrayList<>(Arrays.asList("a")));
        Holder source = new Holder();
        source.items = new ArrayList<>(Arrays.asList("b"));

        MemoryAccessor.nativeAccess.mergeListsAt(offset(), target, source);

        // The field now holds a new ArrayList rather than the unmodifiable wrapper, with the
        // source items after the target's.
        assertTrue(target.items instanceof ArrayList);
        assertEquals(Arrays.asList("a", "b"), target.items);
    }

    @Test
    public void plainListIsFrozenByWrapping() throws Exception {
        Holder target = new Holder();
        target.items = new ArrayList<>(Arrays.asList("a"));

        MemoryAccessor.nativeAccess.makeImmutableListAt(offset(), target);

        assertTrue(ListFieldMerger2.unmodifiableListClass.isInstance(target.items));
    }
}
