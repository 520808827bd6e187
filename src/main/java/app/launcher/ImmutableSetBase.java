package app.launcher;

import java.util.AbstractSet;
import java.util.Arrays;

/**
 * Read-only set whose elements sit in a backing array from offset() for length() slots; add and
 * remove throw (AbstractCollection's defaults, read-only iterators).
 */
public abstract class ImmutableSetBase extends AbstractSet {
    // The list view of the elements, built on first iteration and then reused.
    public transient ImmutableList cachedList;

    public abstract Object[] internalArray();

    public abstract int offset();

    public abstract int length();

    // Copies the elements to the start of dst and returns how many were copied.
    public abstract int copyInto(Object[] dst);

    @Override
    public Object[] toArray() {
        return Arrays.copyOfRange(internalArray(), offset(), offset() + length());
    }
}
