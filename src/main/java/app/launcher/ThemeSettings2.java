package app.launcher;

/**
 * Registry type held by AppComponents3, PackListener, ShortcutDependencies and ActivityUpdater.
 * SettingsDispatcher reads a ShortcutRepository from it with get(); that member comes in with it.
 */
public final class ThemeSettings2 {
}
