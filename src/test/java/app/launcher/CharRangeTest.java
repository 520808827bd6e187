/*
 * Checks CharRange's inclusive bounds, its equality, hash and text form.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharRangeTest {
    @Test
    public void endsAreInclusive() {
        CharRange range = new CharRange('a', 'c');
        assertTrue(range.contains('a'));
        assertTrue(range.contains('c'));
        assertFalse(range.contains('d'));
        // The hash is first * 31 + last: 'a' is 97 and 'c' is 99, so 97 * 31 + 99 = 3106.
        assertEquals(97 * 31 + 99, range.hashCode());
        assertEquals("a..c", range.toString());
    }

    @Test
    public void emptyRangesAreEqualWhateverTheirBounds() {
        // A start above the end makes the range empty; all empty ranges compare equal and hash to
        // -1.
        CharRange empty = new CharRange('z', 'a');
        assertTrue(empty.isEmpty());
        assertFalse(empty.contains('m'));
        assertEquals(new CharRange((char) 1, (char) 0), empty);
        assertEquals(-1, empty.hashCode());
    }
}
