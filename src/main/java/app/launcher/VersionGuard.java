package app.launcher;

import android.content.SharedPreferences;

/**
 * Whether the stored preferences carry the current version stamp (VERSION_NAME = 909, which the
 * upgrade writes when its steps are done).
 */
public final class VersionGuard {
    public static final int CURRENT_VERSION = 909;

    private VersionGuard() {
    }

    public static boolean isUpgraded(SharedPreferences prefs) {
        return prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0) >= CURRENT_VERSION;
    }
}
