package app.launcher;

import android.os.Build;

/**
 * Platform features the launcher checks, by the SDK level that brought them.
 */
public final class SdkChecks {
    /** WallpaperManager.OnColorsChangedListener (API 27). */
    public static final boolean hasColorsChangedListener = Build.VERSION.SDK_INT >= 27;
    /** AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN (API 28). */
    public static final boolean hasGlobalLockAction = Build.VERSION.SDK_INT >= 28;
    /** The system-wide dark theme (API 29). */
    public static final boolean prefersSystemDarkMode = Build.VERSION.SDK_INT >= 29;
    /** Night mode may follow the system's dark theme (API 29). */
    public static final boolean canFollowSystemNightMode = Build.VERSION.SDK_INT >= 29;
    /** Material You's dynamic colours (API 31). */
    public static final boolean hasDynamicColors = Build.VERSION.SDK_INT >= 31;
    /** TypefaceSpan built from a Typeface (API 28). */
    public static final boolean hasTypefaceSpan = Build.VERSION.SDK_INT >= 28;
    /** Android 13 (API 33). */
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= 33;

    private SdkChecks() {
    }
}
