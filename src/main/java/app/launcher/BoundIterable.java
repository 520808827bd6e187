package app.launcher;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Iterating yields a FilteringIterator bound to this instance, so each call starts a fresh pass
 * over items.
 */
public final class BoundIterable implements Sequence {
    public final Sequence items;
    public final boolean expected;
    public final Function1 predicate;

    public BoundIterable(Sequence items, boolean expected, Function1 predicate) {
        this.items = items;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
