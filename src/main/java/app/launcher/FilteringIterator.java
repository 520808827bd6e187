/*
 * Lazy, read-only iterator over a BoundIterable's items that yields only the elements whose
 * predicate result equals the expected flag. hasNext and next share the state field. Whichever is
 * called first pulls from the source until one match is found and caches it. next then hands that
 * element out and resets state, so the following call searches again.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator<Base> implements java.util.Iterator<Base>, KMappedMarker {
    public final Iterator<? extends Base> source;
    // -1: next element not computed yet, 0: source exhausted, 1: next element ready
    public int state;
    public Base next;
    public final BoundIterable filter;

    public FilteringIterator(BoundIterable filter) {
        this.filter = filter;
        // The source iterator is taken once, at construction, from the filter's items.
        this.source = filter.items.iterator();
        this.state = -1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    public final void computeNext() {
        while (this.source.hasNext()) {
            Object element = this.source.next();
            // The predicate result is cast to Boolean. With expected false, the iterator keeps the
            // elements the predicate rejects.
            if (((Boolean) this.filter.predicate.invoke(element)).booleanValue() == this.filter.expected) {
                this.next = (Base) element;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final Base next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            // Reached only after computeNext has drained the source without a match.
            throw new NoSuchElementException();
        }
        Base base = this.next;
        // Clearing the cached element drops the iterator's reference to it once it is returned.
        this.next = null;
        this.state = -1;
        return base;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
