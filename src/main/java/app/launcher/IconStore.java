package app.launcher;

/**
 * Registry type of the launcher-apps icon source (callers cast it to AccountAccessor
 * or LauncherAppsStore, the classes doing the work). No member is called
 * through this type.
 */
public interface IconStore {
}
