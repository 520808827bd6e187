package app.launcher;

/**
 * The header of a ListHolder's entries. No member is read through this type yet; the other files
 * that build a HeaderItem (credits, Pro purchase screen, stack loader, drawer) add their
 * constructors when they come into the build.
 */
public class HeaderItem {
    /** The header's title (AppDrawerSection: its drawer host's header); null for an untitled header. */
    public CharSequence title;

    public HeaderItem() {
    }

    public HeaderItem(CharSequence title) {
        this.title = title;
    }
}
