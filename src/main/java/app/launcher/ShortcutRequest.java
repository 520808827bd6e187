package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.List;

/**
 * Starts apps' activities for the launcher through LauncherApps, under the item's user, and
 * answers whether a package is installed. (IconPackInfo's startShortcut is launch.)
 */
public final class ShortcutRequest {
    public final Context context;
    public final LauncherApps launcherApps;

    public ShortcutRequest(Context context) {
        this.context = context;
        this.launcherApps = context.getSystemService(LauncherApps.class);
    }

    /**
     * Starts the activity className of the key's package under the key's user; with no class, the
     * package's launcher activity. Fails with ActivityNotFoundException when the package has none.
     */
    public void launch(PackageKey key, String className, Rect sourceBounds, Bundle options) {
        ComponentName component;
        if (className != null) {
            component = new ComponentName(key.packageName, className);
        } else {
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(key.packageName, key.user);
            if (activities.isEmpty()) {
                throw new android.content.ActivityNotFoundException("No launcher activity in " + key.packageName);
            }
            component = activities.get(0).getComponentName();
        }
        launcherApps.startMainActivity(component, key.user, sourceBounds, options);
    }

    /**
     * Opens the system's app details screen of the key's package: for the launcher's own user the
     * settings screen's intent, for another profile through LauncherApps.
     */
    public void showDetails(PackageKey key, Rect sourceBounds, Bundle options) {
        if (key.user == null || key.user.equals(android.os.Process.myUserHandle())) {
            android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", key.packageName, null))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setSourceBounds(sourceBounds);
            context.startActivity(intent, options);
            return;
        }
        List<LauncherActivityInfo> activities = launcherApps.getActivityList(key.packageName, key.user);
        if (activities.isEmpty()) {
            throw new android.content.ActivityNotFoundException("No launcher activity in " + key.packageName);
        }
        launcherApps.startAppDetailsActivity(activities.get(0).getComponentName(), key.user, sourceBounds, options);
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Fills the callback's installed state now and keeps it current through package changes. */
    public void register(SesameCallback callback) {
        callback.enabled = isPackageInstalled(callback.packageName);
        launcherApps.registerCallback(callback);
    }
}
