package app.launcher;

import android.os.Build;

/**
 * Launcher features checked by the SDK level of the platform API each caller uses.
 */
public final class LauncherFlags {
    /** ApplicationInfo.FLAG_SUSPENDED (bit 0x40000000, API 24). */
    public static final boolean workProfileEnabled = Build.VERSION.SDK_INT >= 24;
    /** Home and lock screen wallpapers set separately (WallpaperManager FLAG_SYSTEM/FLAG_LOCK, API 24). */
    public static final boolean collectionsEnabled = Build.VERSION.SDK_INT >= 24;
    /** ApplicationInfo.category (API 26). */
    public static final boolean categoryEnabled = Build.VERSION.SDK_INT >= 26;

    private LauncherFlags() {
    }
}
