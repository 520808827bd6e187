package app.launcher;

import android.os.Build;

/**
 * Which dark-background sources the device offers (DarkModePreference's background color labels): the system-wide dark
 * theme (Android 10+) and the automatic one from the wallpaper's colors (Android 8.1+, WallpaperColors).
 */
public final class SystemFlags {
    public static final boolean isSystemMode = Build.VERSION.SDK_INT >= 29;
    public static final boolean isAutomatic = Build.VERSION.SDK_INT >= 27;

    private SystemFlags() {
    }
}
