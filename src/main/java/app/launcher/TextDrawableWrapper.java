package app.launcher;

/**
 * A list section entry (TextDrawableItem: an icon and a title) shown as a home list row (tile view type 0: the icon
 * and the title); the credits page's row before its footer.
 */
public final class TextDrawableWrapper extends LayoutItem {
    public final TextDrawableItem item;

    public TextDrawableWrapper(TextDrawableItem item) {
        super(0, item.itemId);
        this.item = item;
    }

    @Override
    public void bind(ItemClickData holder) {
        IconHeaderViewHolder row = (IconHeaderViewHolder) holder;
        row.headerText.setText(this.item.title);
        row.applyDrawable(this.item.icon, false);
    }
}
