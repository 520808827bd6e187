package app.launcher;

/**
 * Where a mapped notification item sits (IndexedMapper): the parent's kind and target, and the item's position in the
 * parent's list.
 */
public final class ItemParent {
    public final int kind;
    public final Object target;
    public final int index;

    public ItemParent(int kind, Object target, int index) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
