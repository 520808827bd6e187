package app.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Static helpers R8 gathered from the launcher's Kotlin extension functions (one more catch-all).
 */
public final class LauncherExtensions {

    private LauncherExtensions() {
    }

    /**
     * The activities that can handle the intent. R8's default-argument form: bit 2 of mask drops
     * defaultOnly and bit 4 drops includeDisabled, both then false.
     * defaultOnly keeps only activities in the default category; includeDisabled also lists
     * disabled components.
     */
    public static List queryActivities(PackageManager pm, Intent intent, boolean defaultOnly, boolean includeDisabled, int mask) {
        if ((mask & 2) != 0) {
            defaultOnly = false;
        }
        if ((mask & 4) != 0) {
            includeDisabled = false;
        }
        int flags = 0;
        if (defaultOnly) {
            flags |= PackageManager.MATCH_DEFAULT_ONLY;
        }
        if (includeDisabled) {
            flags |= PackageManager.MATCH_DISABLED_COMPONENTS;
        }
        return pm.queryIntentActivities(intent, flags);
    }
}
