/*
 * Checks that FlatEntryList presents a FlatTable's flat key/value array as Map entries: entry i
 * reads slot 2i as its key and slot 2i+1 as its value, and size is the table's count.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;

public class FlatEntryListTest {
    @Test
    public void entryIReadsSlots2iAnd2iPlus1() {
        FlatTable table = new FlatTable(new Object[]{"a", 1, "b", 2, "c", 3}, 3);
        FlatEntryList entries = new FlatEntryList(table);
        // Entry 2 reads slots 4 and 5, giving key c and value 3.
        Map.Entry entry = (Map.Entry) entries.get(2);
        assertEquals("c", entry.getKey());
        assertEquals(3, entry.getValue());
        assertEquals(3, entries.size());
    }

    @Test
    public void nullKeyAndOutOfRangeIndexFail() {
        // A null key makes get throw NullPointerException, and index 1 equals the count of 1, so
        // it is rejected.
        FlatEntryList entries = new FlatEntryList(new FlatTable(new Object[]{null, 1}, 1));
        try {
            entries.get(0);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            entries.get(1);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
