package app.launcher;

/**
 * The app's settings as a registry type (ComponentGraphFactory resolves it; SettingsHolder holds
 * one), with the app-wide switches that ScreenModel, SaveWithFadeCoroutine and AppShortcutItem read.
 */
public class AppSettings {
    // whether screen snapshots are saved to the Pictures folder rather than the app's snapshot folder
    public static boolean saveToPictures;

    // whether item editing is locked app-wide (AppShortcutItem's options start disabled while it is set)
    public static boolean locked;

    public static boolean isLocked() {
        return locked;
    }
}
