package app.launcher;

import java.util.AbstractSet;

/**
 * Read-only set that shows its elements through an immutable list view (the key set of an
 * immutable map); add and remove throw (AbstractCollection's defaults).
 */
public abstract class ImmutableSet extends AbstractSet {

    // Copies the elements to the start of dst and returns how many were copied.
    public abstract int copyIntoArray(Object[] dst);

    // The elements as an immutable list, in iteration order.
    public abstract ImmutableList getAsList();
}
