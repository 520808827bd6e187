package app.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

public final class PackageLabelLoader {
    public final Context context;

    public PackageLabelLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package info, its application info or a non-empty label is missing; an
     * empty label is treated the same as none.
     */
    public static AppInfo loadAppInfo(PackageManager packageManager, String packageName) {
        PackageInfo packageInfo = PackageHelper.getPackageInfo(packageManager, packageName);
        if (packageInfo == null) {
            return null;
        } else {
            PackageItemInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null) {
                return null;
            } else {
                CharSequence label = applicationInfo.loadLabel(packageManager);
                label = label.length() == 0 ? null : label;
                // The fourth flag is false only for the package
                // "ginlemon.iconpackstudio.exported".
                return label == null ? null : new AppInfo(packageName, label.toString(),
                        PackageHelper.getAppCategory(packageInfo),
                        !StringUtils.areEqual(packageName, "ginlemon.iconpackstudio.exported"), false);
            }
        }
    }
}
