package app.launcher;

/**
 * Registry type of the app lists (callers cast it to AppListStore, the class doing the work).
 */
public interface AppLists {
}
