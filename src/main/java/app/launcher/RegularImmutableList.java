/*
 * Reads an element array through the ImmutableList contract, bounded by size rather than the
 * array's length; get, copyTo and getEndIndex all use that bound, and isPartial reports false.
 */
package app.launcher;

/**
 * Immutable list over the first size slots of an array, which it never copies or changes.
 */
public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient int size;
    public final transient Object[] array;

    public RegularImmutableList(int size, Object[] array) {
        this.size = size;
        this.array = array;
    }

    @Override
    public final Object get(int index) {
        // Checks against size, not array.length, so slots past size stay unreadable even when the
        // array is longer.
        ContinuationUtils.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyTo(Object[] destination) {
        // destination needs room for size elements from index 0; the return value is the number
        // written.
        System.arraycopy(array, 0, destination, 0, size);
        return size;
    }

    @Override
    public final Object[] getBackingArray() {
        return array;
    }

    @Override
    public final int getBaseEnd() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return size;
    }
}
