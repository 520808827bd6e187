package app.launcher;

import java.util.Iterator;

/**
 * Iterating yields a FilteringIterator bound to this instance, so each call starts a fresh pass
 * over source.
 */
public final class BoundIterable implements Item {
    public final Item source;
    public final boolean ascending;
    public final Mapper transform;

    public BoundIterable(Item source, boolean ascending, Mapper transform) {
        this.source = source;
        this.ascending = ascending;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
