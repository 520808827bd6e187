/*
 * Walks an integer progression from first to last in steps of step, yielding boxed Integers
 * through the Iterator interface. The constructor decides whether the range is empty. nextInt
 * returns values until it reaches last, then clears hasMore. Removal is refused.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int last;
    public boolean hasMore;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // A positive step is empty when first > last, and a zero or negative step is empty when
        // first < last; for example, (5, 1, 1) is empty and (5, 1, -2) is not.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasMore = z;
        // An empty range parks nextValue on last, so nextInt takes the equals-last branch and
        // throws because hasMore is false.
        this.nextValue = z ? first : last;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    public final int nextInt() {
        int i = this.nextValue;
        // The end is found by reaching last exactly: (1, 5, 2) returns 1, then 3, then 5 and
        // clears hasMore.
        if (i == this.last) {
            if (this.hasMore) {
                this.hasMore = false;
                return i;
            }
            throw new NoSuchElementException();
        }
        this.nextValue += this.step;
        return i;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // throwReadOnly always throws, so the next statement is never reached.
        throwReadOnly();
        throw null;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object nextObject() {
        return Integer.valueOf(nextInt());
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextObject();
    }
}
