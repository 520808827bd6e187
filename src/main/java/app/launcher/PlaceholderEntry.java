package app.launcher;

/**
 * A widget row that may stand in for widgets not loaded yet: `placeholder` is true while it only holds the place;
 * AppTileView starts loading its widgets when a row is not a mere placeholder.
 */
public class PlaceholderEntry extends WidgetEntry {
    public final boolean placeholder;

    public PlaceholderEntry(CharSequence label, int order, boolean placeholder) {
        super(label, order);
        this.placeholder = placeholder;
    }
}
