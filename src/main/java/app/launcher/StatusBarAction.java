package app.launcher;

/**
 * Requests the home screen's status bar gesture sends through the activity's request flow: show
 * the status bar for a peek, or hide it again.
 */
public enum StatusBarAction {
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR
}
