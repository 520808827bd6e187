package app.launcher;

import android.os.Build;

/**
 * Platform switches read at run time. {@link #useUserProfiles}: shortcut config activities are listed per user
 * profile through LauncherApps (Android 8.0+); before that they come from the package manager's CREATE_SHORTCUT query.
 */
public final class Config {
    public static final boolean useUserProfiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private Config() {
    }
}
