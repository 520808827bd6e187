package app.launcher;

/**
 * Keys of the fixed rows of an app's icon sheet (SettingsActionHandler kind 0): "reset icon" and
 * "get more icon packs"; the pack rows are keyed by IconPackRow.
 */
public enum IconChoices {
    RESET,
    GET_MORE
}
