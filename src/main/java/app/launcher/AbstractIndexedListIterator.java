/*
 * Walks positions 0 to size-1 in both directions and fetches each element through the subclass's
 * getItem. The only moving state is a cursor that sits between elements. next reads at the cursor
 * and then advances, while previous steps back and then reads, so calling next and then previous
 * returns the same element twice. add and set throw UnsupportedOperationException.
 */
package app.launcher;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedListIterator extends AbstractIteratorBase implements ListIterator {
    public final int size;
    public int cursor;

    public AbstractIndexedListIterator(int size, int cursor) {
        super();
        // The cursor may equal size, which starts the walk at the end: with size 3 and cursor 3,
        // hasNext is false and previous returns item 2.
        if (cursor < 0 || cursor > size) {
            throw new IndexOutOfBoundsException(ContinuationUtils.badPositionIndex(cursor, size, "index"));
        }
        this.size = size;
        this.cursor = cursor;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(this.cursor++);
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getItem(--this.cursor);
    }

    @Override
    public final void add(Object obj) {
        rejectAdd(obj);
        throw null;
    }

    @Override
    public final void set(Object obj) {
        rejectSet(obj);
        throw null;
    }

    public abstract Object getItem(int index);

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
