package app.launcher;

import java.util.Iterator;

/**
 * Base of the read-only iterators: elements can't be removed through them.
 */
public abstract class AbstractIteratorBase implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
