/*
 * Shows a FlatTable's key/value array as a read-only list of map entries. The length comes from
 * the table's size field, not the array length.
 */
package app.launcher;

import java.util.AbstractMap;

public final class FlatEntryList extends ImmutableList {
    public final FlatTable table;

    public FlatEntryList(FlatTable table) {
        this.table = table;
    }

    @Override
    public Object get(int i) {
        // Rejects any index outside 0 to size-1 before the array is read.
        ContinuationUtils.checkElementIndex(i, table.size);
        // keys and values are stored interleaved
        int offset = i * 2;
        // Entry 2 reads array[4] as its key and array[5] as its value.
        Object key = table.array[offset];
        // getClass makes a null key or value fail at once with a NullPointerException.
        key.getClass();
        Object value = table.array[offset + 1];
        value.getClass();
        AbstractMap.SimpleImmutableEntry<Object, Object> entry = new AbstractMap.SimpleImmutableEntry<>(key, value);
        return entry;
    }

    @Override
    public boolean isPartial() {
        return true;
    }

    @Override
    public int size() {
        return table.size;
    }
}
