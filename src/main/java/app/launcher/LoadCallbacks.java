package app.launcher;

/**
 * Registry type of the launcher's user and profile data used while loading items; callers
 * resolve it and cast it to the class doing the work (ItemHolderImpl, LauncherSettings,
 * LoadCallbacksImpl).
 */
public interface LoadCallbacks {
}
