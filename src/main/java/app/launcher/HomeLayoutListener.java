package app.launcher;

/**
 * Told when the home layout changes (AppearanceSourceImpl's listeners; HomeScreen re-lays its
 * clock and widgets). Not the R8 layout-change lambda LayoutChangeListener.
 */
public interface HomeLayoutListener {
    void onLayoutChanged();
}
