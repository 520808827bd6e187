package app.launcher;

/**
 * The screen the launcher shows (a screen's mode): the home screen, the app list, search, and the
 * settings pages that open as their own screens.
 */
public enum LauncherMode {
    HOME,
    ALL,
    SEARCH,
    WIDGET_PREVIEW,
    CUSTOM_ICON,
    CUSTOM_ICON_OVERVIEW,
    YEARLY_USAGE_STATS,
    EDIT_FEED
}
