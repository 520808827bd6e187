package app.launcher;

/**
 * The notification issues the dots controller re-dispatches when the dots preference changes
 * (NotificationListener's LauncherIssue names the same three).
 */
public enum NotificationStatus {
    NOTIFICATION_NO_PERMISSION,
    NOTIFICATION_ENABLE_DOTS,
    NOTIFICATION_LISTENER_BROKEN
}
