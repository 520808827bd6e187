package app.launcher;

/**
 * A tile of a sorted, diffed tile list (the calendar's adapter lists these): ordered by its type
 * first, so tiles of one type stay together and a subclass only orders its own type; the same item
 * as another of its type with the same id. Each tile names the layout it is shown with.
 */
public abstract class BaseItem implements DiffableItem {
    public final long id;
    public final int type;

    public BaseItem() {
        // Takes a freshly generated id, so an item built without one is the same only as itself.
        this(IdGenerator.nextId(), 0);
    }

    public BaseItem(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public abstract int getLayoutId();

    /**
     * Orders by type alone; a subclass breaks the tie for two items of its own type.
     */
    public int compareItems(BaseItem other) {
        return Integer.compare(this.type, other.type);
    }

    @Override
    public int compareTo(Object other) {
        return compareItems((BaseItem) other);
    }

    @Override
    public boolean isSameItem(Object other) {
        if (!(other instanceof BaseItem)) {
            return false;
        }
        BaseItem item = (BaseItem) other;
        return this.type == item.type && this.id == item.id;
    }

    @Override
    public boolean isSameContent(Object other) {
        return equals(other);
    }
}
