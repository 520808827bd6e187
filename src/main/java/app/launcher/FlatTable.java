package app.launcher;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The app's copy of Guava's array-backed immutable map: size entries whose keys and values are
 * stored interleaved in array (key i at 2i, its value at 2i+1).
 */
public final class FlatTable extends AbstractMap {
    public final Object[] array;
    public final int size;

    public FlatTable(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Set entrySet() {
        final FlatEntryList entries = new FlatEntryList(this);
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    // Keys sit at the even slots of array, so the key list reads every other slot from 0.
    @Override
    public Set keySet() {
        return new ImmutableMapKeyList(this, new ImmutableObjectList(0, size, array));
    }
}
