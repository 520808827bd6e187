package app.launcher;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The apps the icon screens list (IconsOverviewPage): the store's app slots as AppInfo, one per package, all of them or
 * only the hidden (blacklisted) ones. A package that is no longer installed is left out.
 */
public final class IconScreenApps {
    private IconScreenApps() {
    }

    public static List<AppInfo> load(PackageManager packageManager, launcher.WidgetStateStore store, boolean hiddenOnly) {
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        synchronized (store) {
            for (IconPackInfo info : store.slots) {
                if (info != null && (!hiddenOnly || info.isHidden)) {
                    packages.add(info.getPackageName());
                }
            }
        }
        ArrayList<AppInfo> apps = new ArrayList<>(packages.size());
        for (String packageName : packages) {
            AppInfo app = PackageLabelLoader.loadAppInfo(packageManager, packageName);
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }
}
