/*
 * Adapts a raw iterator of member names, wrapping each name as a StringValue as it is reached.
 */
package app.launcher;

import java.util.Iterator;

/**
 * Walks an object's member names as script strings.
 */
public final class ScriptKeyIterator implements Iterator {
    public final Iterator keys;

    public ScriptKeyIterator(Iterator keys) {
        this.keys = keys;
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        // The cast throws ClassCastException on a non-String key. Each call builds a new
        // StringValue.
        return new StringValue((String) this.keys.next());
    }

    @Override
    public final void remove() {
        this.keys.remove();
    }
}
