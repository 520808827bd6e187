package app.launcher;

/**
 * Told when the wallpaper (and so its colors) changed.
 */
public interface WallpaperListener {
    void onWallpaperChanged();
}
