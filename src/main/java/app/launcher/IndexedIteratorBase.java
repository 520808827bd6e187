package app.launcher;

import java.util.ListIterator;

/**
 * Base of the read-only list iterators that keep their own cursor: elements can't be removed,
 * added or replaced through them. kind is R8's tag of the merged subclass (0 = IndexedListIterator).
 */
public abstract class IndexedIteratorBase extends AbstractIteratorBase implements ListIterator {
    public final int kind;

    public IndexedIteratorBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
