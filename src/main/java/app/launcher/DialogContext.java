package app.launcher;

/**
 * The screen a dialog belongs to: each activity names its own, and a dialog shown for one screen
 * is dismissed when another screen comes to the front (NONE belongs to no screen).
 */
public enum DialogContext {
    NONE,
    SETTINGS,
    PRO,
    ADD_ITEM,
    ACCESS_DENIED,
    NOTIFICATION_BATCH,
    PERMISSION_USAGE_DETAILS
}
