package app.launcher;

/**
 * The app's settings as a registry type (ComponentGraphFactory resolves it; SettingsHolder holds
 * one), with the app-wide switches that ScreenModel, SaveWithFadeCoroutine and AppShortcutItem read.
 */
public class AppSettings {
    // whether screen snapshots are saved to the Pictures folder rather than the app's snapshot folder
    public static boolean saveToPictures;

    // whether a pop-up editor's ticked rows go to the selection's own rules (AppShortcutItem.onResult): on; GlobalConfig
    // refuses them only while it is off
    public static boolean locked = true;

    public static boolean isLocked() {
        return locked;
    }
}
