package app.launcher;

/**
 * One row of a sheet adapter: the layout it is shown with (also its view type), its text, its place in the list and
 * whether it is selected.
 */
public class ListEntry {
    public final int layoutId;
    public final CharSequence label;
    public final int order;
    public boolean selected;

    public ListEntry(int layoutId, CharSequence label, int order) {
        this.layoutId = layoutId;
        this.label = label;
        this.order = order;
    }
}
