package app.launcher;

/**
 * Read-only list iterator over the first size slots of an array, starting at position.
 */
public final class ImmutableArrayIterator extends AbstractIndexedListIterator {
    public static final ImmutableArrayIterator EMPTY = new ImmutableArrayIterator(new Object[0], 0, 0);
    public final Object[] array;

    public ImmutableArrayIterator(Object[] array, int size, int position) {
        super(size, position);
        this.array = array;
    }

    @Override
    public final Object getItem(int index) {
        return array[index];
    }
}
