/*
 * Checks an iterator over a list that starts at a chosen index. It walks back past that index and
 * throws NoSuchElementException before the first element. It also fixes the list size when built
 * and rejects a start beyond that size.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IndexedListIteratorTest {
    @Test
    public void walksBothWaysFromTheStartIndex() {
        IndexedListIterator it = new IndexedListIterator(Arrays.asList("a", "b", "c"), 1);
        assertEquals("b", it.next());
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertFalse(it.hasPrevious());
        try {
            it.previous();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void sizeIsFixedAtConstructionAndStartIsChecked() {
        List<String> list = new ArrayList<>(Arrays.asList("a"));
        IndexedListIterator atEnd = new IndexedListIterator(list, 1);
        list.add("b");
        // Start 1 equals the size when the iterator was built, so it is already at its end; the
        // later add of "b" does not change that.
        assertFalse(atEnd.hasNext());
        try {
            new IndexedListIterator(list, 3);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
