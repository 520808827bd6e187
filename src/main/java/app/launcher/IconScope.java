package app.launcher;

/**
 * What an icon refresh redoes: every label, every icon, or every property of the apps (a full
 * rebuild of each entry). Code switches on the ordinal, so the order matters.
 */
public enum IconScope {
    ALL_LABELS,
    ALL_ICONS,
    APP_ALL_PROPERTIES
}
