/*
 * Walks a SortedList by position from 0 upward, reading size() on every call, so items added or
 * removed mid-walk shift what later calls return.
 */
package app.launcher;

import androidx.recyclerview.widget.SortedList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a SortedList (which is not Iterable) by index, first to last.
 */
public final class ItemIterator implements Iterator<Object> {
    public final SortedList list;
    /**
     * Position of the next item; starts at 0 and equals the list's size once every item is
     * returned.
     */
    public int index;

    public ItemIterator(SortedList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (index >= list.size()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
