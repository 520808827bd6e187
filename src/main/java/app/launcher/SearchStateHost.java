package app.launcher;

/**
 * Receives the search toolbar's events from SearchToolbarController.
 */
public interface SearchStateHost {
    void onToolbarFocusChanged(boolean hasFocus);

    void onToolbarSearchAction();

    void onToolbarQueryChanged();
}
