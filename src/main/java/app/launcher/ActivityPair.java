package app.launcher;

import android.content.pm.LauncherActivityInfo;

/**
 * One activity class of a package as seen from both sides: the launcher activity the system lists
 * (null when gone) and the app entry stored for it (null when not stored yet).
 */
public final class ActivityPair {
    public LauncherActivityInfo activityInfo;
    public AppEntry user;

    public ActivityPair(LauncherActivityInfo activityInfo, AppEntry user) {
        this.activityInfo = activityInfo;
        this.user = user;
    }
}
