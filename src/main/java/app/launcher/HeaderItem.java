package app.launcher;

/**
 * The header of a ListHolder's entries: a row showing its title (view type 8, the section header tile).
 */
public class HeaderItem extends LayoutItem {
    /** The header's title (AppDrawerSection: its drawer host's header); null for an untitled header. */
    public CharSequence title;

    public HeaderItem() {
        super(8);
    }

    public HeaderItem(CharSequence title) {
        super(8);
        this.title = title;
    }

    /**
     * A header titled by a string resource (the credits page's title and role headers); defaults, the Kotlin default
     * mask, leaves the id and subtitle slots (bits 4 and 8) and the styling slot (bit 16) at their defaults, which a
     * plain section header is.
     */
    public HeaderItem(android.content.Context context, int titleRes, int id, CharSequence subtitle, int defaults) {
        super(8);
        this.title = (defaults & 8) != 0 || subtitle == null ? context.getText(titleRes)
                : android.text.TextUtils.concat(context.getText(titleRes), " ", subtitle);
    }

    @Override
    public void bind(ItemClickData holder) {
        ((HeaderViewHolder) holder).headerText.setText(this.title);
    }
}
