package app.launcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * PackageManager lookups that give null for a package that isn't installed.
 */
public final class PackageManagerUtils {
    private PackageManagerUtils() {
    }

    public static PackageInfo getPackageInfoOrNull(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
