package app.launcher;

/**
 * Registry type of the widget store (callers cast it to WallpaperStoreImpl, WallpaperOffsetSource
 * or WidgetRepository, the classes doing the work). No member is called through this type.
 */
public interface WallpaperStore {
}
