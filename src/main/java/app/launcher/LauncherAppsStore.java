package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/**
 * The launcher-apps side of the icon source (IconStore): a package's launcher activities for a
 * user, from the platform's LauncherApps.
 */
public final class LauncherAppsStore implements IconStore {
    public final LauncherApps launcherApps;

    public LauncherAppsStore(Context context) {
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public final List<LauncherActivityInfo> getActivityList(String packageName, UserHandle user) {
        return this.launcherApps.getActivityList(packageName, user);
    }
}
