package app.launcher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Package manager look-ups that answer null or "undefined" instead of throwing.
 */
public final class PackageHelper {
    private PackageHelper() {
    }

    /** The package's info, or null when it isn't installed. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's category (API 26 on), or {@link ApplicationInfo#CATEGORY_UNDEFINED}. */
    public static int getAppCategory(PackageInfo packageInfo) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null || Build.VERSION.SDK_INT < 26) {
            return ApplicationInfo.CATEGORY_UNDEFINED;
        }
        return applicationInfo.category;
    }
}
