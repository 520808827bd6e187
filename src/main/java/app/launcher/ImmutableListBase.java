package app.launcher;

import java.util.AbstractCollection;

/**
 * The app's copy of Guava's immutable collection base: read-only, null-free, and able to show
 * itself as an immutable list.
 */
public abstract class ImmutableListBase extends AbstractCollection {

    /**
     * True when this is a view into a larger backing array (ImmutableList.copyOf then copies it).
     */
    public abstract boolean isPartial();

    /**
     * The elements as an immutable list, in iteration order.
     */
    public ImmutableList asImmutableList() {
        Object[] array = toArray();
        return array.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(array.length, array);
    }

    /**
     * Copies the elements to the start of destination; returns how many were copied.
     */
    public int copyTo(Object[] destination) {
        int i = 0;
        for (Object element : this) {
            destination[i++] = element;
        }
        return i;
    }

    /**
     * The array holding the elements, or null when they are not held in one.
     */
    public Object[] getBackingArray() {
        return null;
    }

    /**
     * Index of the first element in getBackingArray(); only for a collection that has one.
     */
    public int getBaseEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Index after the last element in getBackingArray(); only for a collection that has one.
     */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * An immutable list over the first size slots of array, without copying it; size 0 gives EMPTY.
     */
    public static RegularImmutableList wrap(int size, Object[] array) {
        return size == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(size, array);
    }
}
