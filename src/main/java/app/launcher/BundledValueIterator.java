package app.launcher;

import java.util.Iterator;

/**
 * Iterates the keys of a BundledValue's bundle; removing isn't supported.
 */
public final class BundledValueIterator implements Iterator {
    private final Iterator keys;

    public BundledValueIterator(BundledValue value) {
        this.keys = value.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return this.keys.next();
    }
}
