/*
 * Checks ImmutableObjectList as a read-only list over every other slot of an array, starting at an
 * offset, and checks when ImmutableList.copyOf makes a new list and when it returns the one it was
 * given.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class ImmutableObjectListTest {

    @Test
    public void readsEveryOtherSlotFromOffset() {
        Object[] keysAndValues = {"k1", "v1", "k2", "v2", "k3", "v3"};
        // Offset 1 with size 3 reads slots 1, 3 and 5, which hold v1, v2 and v3.
        ImmutableObjectList values = new ImmutableObjectList(1, 3, keysAndValues);
        assertEquals(Arrays.asList("v1", "v2", "v3"), values);
        try {
            values.get(3);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // The out-of-range message names both the index and the size.
            assertEquals("index (3) must be less than size (3)", e.getMessage());
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullSlotThrows() {
        // Offset 0 with size 2 reads slots 0 and 2, and slot 2 is null, so get(1) throws.
        new ImmutableObjectList(0, 2, new Object[] {"a", "b", null, "c"}).get(1);
    }

    @Test
    public void copyOfCopiesAPartialListAndKeepsAWholeOne() {
        // The stride view over a larger array is copied into a new RegularImmutableList, and
        // copying that result again returns the same instance.
        ImmutableList partial = new ImmutableObjectList(0, 2, new Object[] {"a", "x", "b", "y"});
        ImmutableList copy = ImmutableList.copyOf(partial);
        assertNotSame(partial, copy);
        assertTrue(copy instanceof RegularImmutableList);
        assertEquals(Arrays.asList("a", "b"), copy);
        assertSame(copy, ImmutableList.copyOf(copy));
        // A sub-range is a view that reads through the backing list.
        assertEquals(Arrays.asList("b"), copy.subList(1, 2));
    }
}
