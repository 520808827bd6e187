package app.launcher;

/**
 * Registry type of the holder of the app list (WidgetStateStore implements it; callers cast it to
 * AppMapHolderImpl, LauncherModel or WidgetStateStore). No member is called through this type.
 */
public interface AppMapHolder {
}
