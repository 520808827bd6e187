package app.launcher;

import android.content.SharedPreferences;

/**
 * LauncherStartup's companion object: the stored switch that keeps the launcher from starting its
 * services (LauncherStartup) and sends other activities back home (ContextHolder2).
 */
public final class CompanionHelper {
    /** The stored flag that keeps the launcher from starting (guessed key); ContextHolder2 redirects on it too. */
    public static final String KEY_SKIP_INIT = "dralalio.launcher.key.SKIP_INIT";

    public static boolean shouldSkipInit(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_SKIP_INIT, false);
    }

    public static boolean shouldRedirect(SharedPreferences prefs) {
        return shouldSkipInit(prefs);
    }
}
