package app.launcher;

import android.os.Build;

/**
 * Platform features checked by the SDK level that brought the API each caller then uses.
 */
public final class BuildFlags {
    /** WallpaperManager.getWallpaperId (API 24). */
    public static final boolean hasWallpaperId = Build.VERSION.SDK_INT >= 24;
    /** Locale.getDefault(Locale.Category) (API 24). */
    public static final boolean useFormatLocale = Build.VERSION.SDK_INT >= 24;
    /** TypefaceSpan(Typeface) for the monospaced report (API 28). */
    public static final boolean monospaceReport = Build.VERSION.SDK_INT >= 28;
    /** Material You's dynamic palette (API 31). */
    public static final boolean hasMaterialYou = Build.VERSION.SDK_INT >= 31;
    /** DomainVerificationManager (API 31). */
    public static final boolean domainVerificationAvailable = Build.VERSION.SDK_INT >= 31;
    /** InstallSourceInfo.getPackageSource (API 33). */
    public static final boolean includePackageSource = Build.VERSION.SDK_INT >= 33;
    /** The "android.activity.splashScreenStyle" launch option (API 33). */
    public static final boolean splashScreen = Build.VERSION.SDK_INT >= 33;
    /** Typed Intent.getParcelableExtra(String, Class) (API 33). */
    public static final boolean isNewApi = Build.VERSION.SDK_INT >= 33;
    /** PackageManager queries taking ResolveInfoFlags (API 33). */
    public static final boolean SUPPORTS_FLAGS = Build.VERSION.SDK_INT >= 33;
    /** The no-network sheet's connectivity-settings button: ApiClient.openConnectivitySettings has a path on every SDK. */
    public static final boolean ACTIONS_ENABLED = true;

    private BuildFlags() {
    }
}
