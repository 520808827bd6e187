package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

/**
 * LauncherApps as the device's default home app meets it (robolectric.properties): the launcher holds the shortcut host
 * permission, and a shortcut query is answered from the shortcuts the test gives (ShadowLauncherApps.addDynamicShortcut,
 * or {@link #pin}) by their dynamic, pinned and manifest flags, as the query asks (Robolectric refuses pinned and manifest
 * queries). The shortcuts the launcher starts are recorded; one it doesn't hold is refused, as on a device.
 */
@Implements(LauncherApps.class)
public class DeviceLauncherApps extends ShadowLauncherApps {
    public static final List<String> started = new ArrayList<>();

    /** The shortcuts the system holds (a test removes one the app drops without a word). */
    public static List<ShortcutInfo> held() {
        return ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "shortcuts");
    }

    /** The system pins a shortcut the launcher accepted (its pin request): later queries report it pinned. */
    public static void pin(ShortcutInfo info) {
        info.addFlags(ShortcutInfo.FLAG_PINNED);
        held().add(info);
    }

    /** The system tells the launcher that the package's shortcuts changed (one dropped, disabled or enabled). */
    public static void changed(Context context, String packageName) {
        ReflectionHelpers.callInstanceMethod(ShadowLauncherApps.class, Shadow.extract(context.getSystemService(LauncherApps.class)), "shortcutsChanged",
                ReflectionHelpers.ClassParameter.from(String.class, packageName), ReflectionHelpers.ClassParameter.from(List.class, held()));
    }

    @Implementation
    protected boolean hasShortcutHostPermission() {
        return true;
    }

    @Implementation
    protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
        int flags = ReflectionHelpers.getField(query, "mQueryFlags");
        String packageName = ReflectionHelpers.getField(query, "mPackage");
        List<String> ids = ReflectionHelpers.getField(query, "mShortcutIds");
        List<ShortcutInfo> found = new ArrayList<>();
        for (ShortcutInfo info : held()) {
            boolean kind = (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC) != 0 && info.isDynamic()
                    || (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED) != 0 && info.isPinned()
                    || (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST) != 0 && info.isDeclaredInManifest();
            if (kind && info.getUserHandle().equals(user) && (packageName == null || packageName.equals(info.getPackage()))
                    && (ids == null || ids.contains(info.getId()))) {
                found.add(info);
            }
        }
        return found;
    }

    @Implementation
    protected void startShortcut(String packageName, String shortcutId, Rect bounds, Bundle options, UserHandle user) {
        if (held().stream().noneMatch(info -> info.getPackage().equals(packageName) && info.getId().equals(shortcutId))) {
            throw new ActivityNotFoundException("Shortcut could not be started");
        }
        started.add(packageName + "/" + shortcutId);
    }
}
