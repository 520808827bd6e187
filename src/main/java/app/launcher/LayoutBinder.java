package app.launcher;

/**
 * What ScreenHost binds its home list with: the list's adapter and the navigator its items open
 * screens through.
 */
public final class LayoutBinder {
    public final ItemListAdapter adapter;
    public final Navigator navigator;

    public LayoutBinder(ItemListAdapter adapter, Navigator navigator) {
        this.adapter = adapter;
        this.navigator = navigator;
    }
}
