/*
 * Each hasNext call re-reads source.type's size, and next checks hasNext first, so reading past
 * the end throws NoSuchElementException.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a TypedArrayBase's elements in index order, with its own position. */
public final class ArrayIterator implements Iterator {
    private final TypedArrayBase source;
    private int index;

    public ArrayIterator(TypedArrayBase source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.type.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // This reads at the current index and then advances, so a size of 2 yields indices 0 and
        // 1.
        return source.elementAt(index++);
    }
}
