package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Tells ActivityUpdater whether a stored app entry must be rebuilt from its launcher activity: its package was updated
 * after the last database refresh, its version or install date differ, or it is marked missing (0x100, 0x200: its activity
 * was absent at a sync) while its activity is listed again; apps of a paused profile stay as stored.
 */
public final class ActivityChecker {
    public static final ActivityChecker Companion = new ActivityChecker();

    private ActivityChecker() {
    }

    public boolean isChanged(LauncherActivityInfo info, AppEntry entry, PackageInfo packageInfo, UserHandle user,
                             SettingsSnapshot snapshot, long lastUpdatedTime) {
        if (snapshot.isQuiet(user)) {
            return false;
        }
        return (entry.flags & 0x300) != 0
                || packageInfo.lastUpdateTime > lastUpdatedTime
                || entry.versionCode != PackageInfoCompat.getLongVersionCode(packageInfo)
                || entry.installDate != packageInfo.firstInstallTime
                || !info.getComponentName().getPackageName().equals(entry.packageName);
    }
}
