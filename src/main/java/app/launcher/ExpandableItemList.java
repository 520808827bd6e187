package app.launcher;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * The options sheet's rows (TileAdapter's items): an array list whose changes are told to its listener (the adapter,
 * which redraws the rows), so the sheet can add its expanded options and drop the "more" row in place.
 */
public final class ExpandableItemList extends AbstractList<Object> {
    public Object[] elementData = new Object[10];
    public int size;
    public Listener listener;

    /** Told which rows changed. */
    public interface Listener {
        void onRangeInserted(int position, int count);

        void onRangeRemoved(int position, int count);

        void onChanged();
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, size);
        return elementData[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        checkForComodification();
        grow(size + 1);
        elementData[size++] = element;
        modCount++;
        if (listener != null) {
            listener.onRangeInserted(size - 1, 1);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        checkForComodification();
        int start = size;
        grow(size + elements.size());
        for (Object element : elements) {
            elementData[size++] = element;
        }
        modCount++;
        if (listener != null && size > start) {
            listener.onRangeInserted(start, size - start);
        }
        return size > start;
    }

    /** Replaces all rows with [items]. */
    public void setItems(List<?> items) {
        elementData = new Object[Math.max(10, items.size())];
        size = 0;
        for (Object item : items) {
            elementData[size++] = item;
        }
        modCount++;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /** Fails when the size and the backing array went out of step (a change from outside the list's members). */
    public void checkForComodification() {
        if (size < 0 || size > elementData.length) {
            throw new ConcurrentModificationException();
        }
    }

    /** The first index in data[0, size) equal to element, or -1; kind 2 compares with equals. */
    public int indexOf(Object element, Object[] data, int size, int kind) {
        for (int i = 0; i < size; i++) {
            if (kind == 2 ? CoroutineUtils.areEqual(element, data[i]) : element == data[i]) {
                return i;
            }
        }
        return -1;
    }

    private void grow(int capacity) {
        if (capacity > elementData.length) {
            Object[] grown = new Object[Math.max(capacity, elementData.length * 2)];
            System.arraycopy(elementData, 0, grown, 0, size);
            elementData = grown;
        }
    }
}
