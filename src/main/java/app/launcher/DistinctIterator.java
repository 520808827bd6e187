/*
 * Read-only iterator that yields the delegate's elements but skips any whose key, computed by
 * keySelector, has been seen before, so only the first element for each key passes. hasNext and
 * next both go through findNext, which holds one element in nextValue and tracks progress in
 * state. takeNext then resets state to 2 so that the following call scans onward. Every distinct
 * key stays in seenKeys for as long as the iterator lives.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DistinctIterator implements Iterator, KMappedMarker {
    public final Iterator delegate;
    public final Function1 keySelector;
    public final HashSet seenKeys;
    // 1 = value ready, 2 = not computed yet, 3 = exhausted, 4 = computing
    public int state;
    public Object nextValue;

    public DistinctIterator(Iterator iterator, Function1 fn) {
        this.delegate = iterator;
        this.keySelector = fn;
        this.seenKeys = new HashSet();
        this.state = 2;
    }

    public final Object takeNext() {
        if (!this.findNext()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        return this.nextValue;
    }

    public final boolean findNext() {
        int result;
        // State 4 means a scan is already running, so a re-entrant call, for example one made from
        // keySelector, fails here.
        if (this.state != 4) {
            result = 1;
        } else {
            result = 0;
        }
        if (result == 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        result = AudioStreamMapper.nextStepFor(this.state);
        boolean hasNext = false;

        // A step of 0 reports the buffered value without advancing, and a step of 2 reports the
        // end; any other step scans the delegate.
        if (result != 0) {
            if (result == 2) {
                return false;
            }
            this.state = 4;

            // Find the next element with a unique key
            while (this.delegate.hasNext()) {
                Object value = this.delegate.next();
                Object key = this.keySelector.transform(value);

                // add returns false for a repeated key, so that element is consumed and dropped;
                // for example, keys 1, 1, 2 yield the first and third elements.
                if (this.seenKeys.add(key)) {
                    // Found a unique element
                    this.nextValue = value;
                    hasNext = true;
                    break;
                }
            }

            if (hasNext) {
                this.state = 1;
            } else {
                this.state = 3;
            }
        } else {
            hasNext = true;
        }

        return hasNext;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean hasNext() {
        return this.findNext();
    }

    public final Object next() {
        return this.takeNext();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
