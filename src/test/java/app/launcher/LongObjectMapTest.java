/*
 * Checks a map from long keys to objects. It keeps keys sorted, replaces the value for a repeated
 * key and grows from capacity zero. It treats a slot holding DELETED as absent and reuses it.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LongObjectMapTest {

    @Test
    public void putKeepsKeysSortedAndGrowsFromEmpty() {
        LongObjectMap map = new LongObjectMap(0);
        map.put(30, "c");
        map.put(10, "a");
        map.put(20, "b");
        map.put(10, "A");
        assertEquals("{10=A, 20=b, 30=c}", map.toString());
        assertEquals("b", map.getOrDefault(20, null));
        assertEquals(7L, map.getOrDefault(25, 7L));
    }

    @Test
    public void deletedSlotIsTreatedAsAbsentAndReused() {
        LongObjectMap map = new LongObjectMap();
        map.put(1, "x");
        map.put(2, "y");
        // Key 1 sits in slot 0 because keys are sorted. Marking that slot DELETED with garbage set
        // hides the key until the put reuses the slot, so the size stays 2.
        map.values[0] = LongObjectMap.DELETED;
        map.garbage = true;
        assertEquals(5L, map.getOrDefault(1, 5L));
        map.put(1, "z");
        assertEquals(2, map.size());
        assertEquals("{1=z, 2=y}", map.toString());
    }
}
