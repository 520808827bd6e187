package app.launcher;

import android.os.Build;

/** Platform checks: WallpaperManager.isSetWallpaperAllowed() exists from Android 7 (API 24). */
public final class VersionChecks {
    public static final boolean SUPPORTS_SET_WALLPAPER = Build.VERSION.SDK_INT >= 24;

    private VersionChecks() {
    }
}
