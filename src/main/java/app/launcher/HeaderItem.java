package app.launcher;

/**
 * The header of a ListHolder's entries: a row showing its title (view type 8, the section header tile). The other files
 * that build a HeaderItem (credits, Pro purchase screen, stack loader) add their constructors when they come into the build.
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

    @Override
    public void bind(ItemClickData holder) {
        ((HeaderViewHolder) holder).headerText.setText(this.title);
    }
}
