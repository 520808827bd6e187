package app.launcher;

/**
 * Read-only list iterator over an ImmutableList, reading each element through get.
 */
public final class ImmutableListIterator extends AbstractIndexedListIterator {
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object getItem(int index) {
        return list.get(index);
    }
}
