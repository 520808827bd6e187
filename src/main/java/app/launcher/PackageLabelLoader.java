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

    /** The installed icon packs (apps answering the ADW / Nova icon theme intents), sorted by label (IconLoader's pack sheet). */
    public final java.util.List<AppInfo> loadPacks() {
        PackageManager packageManager = this.context.getPackageManager();
        java.util.LinkedHashSet<String> packages = new java.util.LinkedHashSet<>();
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.novalauncher.THEME"}) {
            for (android.content.pm.ResolveInfo info : packageManager.queryIntentActivities(new android.content.Intent(action), 0)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        java.util.ArrayList<AppInfo> packs = new java.util.ArrayList<>();
        for (String packageName : packages) {
            AppInfo info = loadAppInfo(packageManager, packageName);
            if (info != null) {
                packs.add(info);
            }
        }
        java.util.Collections.sort(packs, AppInfo.COMPARATOR);
        return packs;
    }
}
