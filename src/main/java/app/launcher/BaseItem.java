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

    /**
     * A text-and-icon row's shape (HideAppsPreference): its type, its content, its id; the tag and
     * the mask of the Kotlin defaults are not kept.
     */
    public BaseItem(int type, ItemContent content, long id, Object tag, int mask) {
        this(id, type);
        this.content = content;
    }

    /** The row's text and icon when built with them; null otherwise. */
    public ItemContent content;

    public abstract int getLayoutId();

    /** The section the item is listed under; none by default. */
    public Section getSection() {
        return content == null ? null : content.container;
    }

    /** Whether a tap selects the item; not by default. */
    public boolean isSelectable() {
        return false;
    }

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
