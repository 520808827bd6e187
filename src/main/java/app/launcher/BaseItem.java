package app.launcher;

/**
 * A tile of a sorted, diffed tile list (the calendar's adapter lists these): ordered by its id (a
 * calendar tile's day) first, then by its type, so a day's tiles stay together under its header and
 * a subclass only orders its own type; the same item as another of its type with the same id. Each
 * tile names the layout it is shown with.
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
     * A text-and-icon row's shape (TitleItem): its type, its content, its id; the tag and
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
        return content == null ? section : content.container;
    }

    /** Whether a tap selects the item; not by default. */
    public boolean isSelectable() {
        return false;
    }

    /**
     * Orders by id (a calendar tile's day), then by type; a subclass breaks the tie for two items of
     * its own type.
     */
    public int compareItems(BaseItem other) {
        int byId = Long.compare(this.id, other.id);
        return byId != 0 ? byId : Integer.compare(this.type, other.type);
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

    /**
     * Binds the item to its holder (LayoutItem.bind's form, TitleItem): the holder's view reads out
     * the row's label, when built with one.
     */
    public void bindItem(ItemClickData holder) {
        holder.view.setContentDescription(content == null ? null : content.label);
    }

    /**
     * Binds the item's view for its list (LayoutItem.onBind's form): the view is tagged with the
     * item it shows, so a click on it finds the item.
     */
    public void bindItemView(ItemInfo list, ItemClickData holder, android.view.View view) {
        view.setTag(this);
    }

    /**
     * A row for an app (WidgetAmountItem): its id is the app's item key, its title the app's label
     * (normalized when the loader is the label normalizer), its start time the app's timestamp.
     */
    public BaseItem(IconPackLoader loader, launcher.PackageInfoBase model, Section section) {
        this(model.getItemKey().pack(), 0);
        this.title = loader instanceof TextNormalizer
                ? ((TextNormalizer) loader).normalize(model.getLabel(), false) : model.getLabel();
        this.startTime = model.getTimestamp();
        this.section = section;
    }

    /** An app row's title, start time and section (null/0 for other items). */
    public String title;
    public long startTime;
    public Section section;

    /** Binds the row to its holder (WidgetAmountItem's form of bindItem). */
    public void bind(ItemClickData holder) {
        bindItem(holder);
    }

    /** A tap on a selectable row toggles its view's selected state. */
    public void onClick(ItemInfo list, ItemClickData holder, android.view.View view) {
        if (isSelectable()) {
            view.setSelected(!view.isSelected());
        }
    }
}
