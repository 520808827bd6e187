/*
 * Pairs a launcher activity's component name with its user handle to form a ComponentKey.
 */
package app.launcher;

import android.content.pm.LauncherActivityInfo;

public final class LauncherInfoMapper {
    public static ComponentKey toComponentInfo(LauncherActivityInfo appInfo) {
        return new ComponentKey(appInfo.getComponentName(), appInfo.getUser());
    }
}
