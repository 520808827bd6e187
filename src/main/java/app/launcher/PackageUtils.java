package app.launcher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Package manager look-ups and R8's merged lazy factory.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The installed package's info, or null when no package of that name is installed. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The package's application info; includeUninstalled also finds a package uninstalled with its data kept.
     * Throws NameNotFoundException when there is none.
     */
    public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName, boolean includeUninstalled)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, includeUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0);
    }

    /** The package's version code (AppEntry's versionCode column), the long one where the platform has it. */
    public static long getInstallSerial(PackageInfo packageInfo) {
        return Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }

    /** A synchronized lazy value of the initializer (R8's lazy(mode, initializer); the mode is always synchronized here). */
    public static ValueProvider lazy(int mode, Function0 initializer) {
        return new LazyProvider(initializer);
    }
}
