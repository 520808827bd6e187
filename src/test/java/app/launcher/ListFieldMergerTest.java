/*
 * Checks the safe memory accessor's list merge on a field reached by its Unsafe offset, using a
 * proto list subclass. A frozen target is copied before the source is appended, and the original
 * list is left untouched. An empty target is replaced by the source list itself.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListFieldMergerTest {
    static final class Holder {
        Object items;
    }

    /**
     * Minimal AbstractProtoList backed by an ArrayList. Its mutableCopyWithCapacity ignores the
     * capacity and copies every element into a new TestList.
     */
    static final class TestList extends AbstractProtoList {
        final ArrayList<Object> data = new ArrayList<>();

        @Override
        public Object get(int index) {
            return data.get(index);
        }

        @Override
        public int size() {
            return data.size();
        }

        @Override
        public void add(int index, Object element) {
            data.add(index, element);
        }

        @Override
        public SyntaxType mutableCopyWithCapacity(int capacity) {
            TestList copy = new TestList();
            copy.data.addAll(data);
            return copy;
        }
    }

    private static TestList listOf(Object... items) {
        TestList list = new TestList();
        list.data.addAll(Arrays.asList(items));
        return list;
    }

    private static long offset() throws Exception {
        return UnsafeAccess.unsafe.objectFieldOffset(Holder.class.getDeclaredField("items"));
    }

    @Test
    public void frozenTargetIsCopiedBeforeAppending() throws Exception {
        TestList frozen = listOf("a");
        Holder target = withItems(new Holder(), frozen);
        Holder source = withItems(new Holder(), listOf("b"));
        // makeImmutableListAt marks the list itself as not mutable rather than wrapping it, as the
        // next assertion shows.
        MemoryAccessor.safeAccess.makeImmutableListAt(offset(), target);
        assertFalse(frozen.isMutable);

        MemoryAccessor.safeAccess.mergeListsAt(offset(), target, source);

        // The merge leaves a new list in the field holding "a" then "b", while the frozen list
        // still holds only "a".
        assertNotSame(frozen, target.items);
        assertEquals(Arrays.asList("a", "b"), target.items);
        assertEquals(Arrays.asList("a"), frozen);
    }

    @Test
    public void emptyTargetTakesTheSourceList() throws Exception {
        Holder target = withItems(new Holder(), listOf());
        Holder source = withItems(new Holder(), listOf("x"));

        MemoryAccessor.safeAccess.mergeListsAt(offset(), target, source);

        // Same instance, not a copy: an empty target is replaced by the source list.
        assertSame(source.items, target.items);
    }

    private static Holder withItems(Holder holder, List items) {
        holder.items = items;
        return holder;
    }
}
