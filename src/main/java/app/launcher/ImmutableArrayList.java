/*
 * Implements an immutable list over a fixed object array, with indexed access, copying, positioned
 * iteration and a spliterator all reading the same backing array from offset zero.
 */
package app.launcher;

import java.util.Spliterator;

public final class ImmutableArrayList extends ImmutableCollection {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    /**
     * The constructor keeps the caller's array itself and internalArray returns it, so it must not
     * change afterwards.
     */
    public final transient Object[] elements;

    public ImmutableArrayList(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
        // Returns the next free index in the target, e.g. 3 after copying three elements.
        return 0 + objArr2.length;
    }

    @Override
    public final AbstractIndexedListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        boolean z = length >= 0;
        if (z) {
            ContinuationUtils.checkPositionIndexes(0, length + 0, objArr.length);
            // Valid starts run from 0 to size inclusive, so for three elements 3 yields an
            // exhausted iterator and 4 throws.
            if (i >= 0 && i <= length) {
                return length == 0 ? ImmutableArrayIterator.EMPTY : new ImmutableArrayIterator(objArr, length, i);
            }
            throw new IndexOutOfBoundsException(ContinuationUtils.badPositionIndex(i, length, "index"));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(int i) {
        return this.elements[i];
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int arrayLength() {
        return this.elements.length;
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final Spliterator spliterator() {
        return JobSchedulerHelper.createOrderedSpliterator(this.elements);
    }
}
