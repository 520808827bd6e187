package app.launcher;

/**
 * How applying an icon pack treats the icons: refresh only, reset every custom icon, or let the
 * icon pack's automatic icons replace (and restore) the current ones.
 */
public enum IconPackMode {
    ONLY_REFRESH,
    RESET_ALL_CUSTOM_ICONS,
    IA_AUTO_RESTORE,
    IA_AUTO_REPLACE_AND_RESTORE
}
