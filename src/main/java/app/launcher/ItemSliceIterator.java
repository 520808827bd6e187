package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an ItemSlice: built from the slice alone it skips the first count items of the
 * source; built with a kind it yields at most the first count items.
 */
public final class ItemSliceIterator implements Iterator {
    public final Iterator iterator;
    public int left;
    public final boolean take;

    public ItemSliceIterator(ItemSlice slice) {
        this.iterator = slice.source.iterator();
        this.left = slice.count;
        this.take = false;
    }

    public ItemSliceIterator(ItemSlice slice, int kind) {
        this.iterator = slice.source.iterator();
        this.left = slice.count;
        this.take = true;
    }

    private void drop() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (take) {
            return left > 0 && iterator.hasNext();
        }
        drop();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        if (take) {
            if (left == 0) {
                throw new NoSuchElementException();
            }
            left--;
            return iterator.next();
        }
        drop();
        return iterator.next();
    }
}
