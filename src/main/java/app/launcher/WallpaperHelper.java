/*
 * Thin static wrappers over platform APIs: building a class loader that searches its own path
 * before its parent, reading wallpaper colors and registering a colors-changed listener.
 */
package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class WallpaperHelper {
    /**
     * Empty; calling it only forces this class to be loaded and initialized.
     */
    public static void initialize() {
    }

    public static DelegateLastClassLoader createClassLoader(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }

    public static WallpaperColors getWallpaperColors(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperColors(1);
    }

    public static void addColorsChangedListener(WallpaperManager wallpaperManager, WallpaperManager.OnColorsChangedListener listener) {
        wallpaperManager.addOnColorsChangedListener(listener, null);
    }
}
