/*
 * Checks that merging maps copies a frozen first map into a new mutable one before adding the
 * second map's entries, leaving the original unchanged. When the second map is empty, the first
 * map itself is returned.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapUtilsKtTest {
    @Test
    public void mergingIntoAFrozenMapCopiesItFirst() {
        LinkedMap frozen = new LinkedMap();
        frozen.put("a", 1);
        frozen.isMutable = false;
        LinkedMap other = new LinkedMap();
        other.put("a", 2);
        other.put("b", 3);

        LinkedMap merged = MapUtilsKt.mergeMaps(frozen, other);

        assertNotSame(frozen, merged);
        assertTrue(merged.isMutable);
        // On a shared key the second map's value wins: 2 replaces 1.
        assertEquals(2, merged.get("a"));
        assertEquals(3, merged.get("b"));
        assertEquals(1, frozen.get("a"));
        assertFalse(frozen.containsKey("b"));
    }

    @Test
    public void mergingAnEmptyMapKeepsTheFirst() {
        LinkedMap frozen = new LinkedMap();
        frozen.isMutable = false;
        assertSame(frozen, MapUtilsKt.mergeMaps(frozen, new LinkedMap()));
    }
}
