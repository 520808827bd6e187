package app.launcher;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Read-only list whose elements sit in a backing array from internalArrayStart() up to
 * arrayLength(); add, set and remove throw (AbstractList's defaults).
 */
public abstract class ImmutableCollection extends AbstractList implements RandomAccess {

    // Copies the elements to the start of dst and returns the next free index there.
    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int arrayLength();

    @Override
    public abstract AbstractIndexedListIterator listIterator(int index);

    @Override
    public Object[] toArray() {
        return Arrays.copyOfRange(internalArray(), internalArrayStart(), arrayLength());
    }
}
