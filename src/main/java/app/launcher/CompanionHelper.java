package app.launcher;

/**
 * LauncherStartup's companion object. Its `shouldSkipInit(prefs)` (LauncherStartup) reads a
 * preference whose key shows in no file, so it is not written yet.
 */
public final class CompanionHelper {
    /** The stored flag that keeps the launcher from starting (guessed key; LauncherStartup's shouldSkipInit reads it too). */
    public static final String KEY_SKIP_INIT = "dralalio.launcher.key.SKIP_INIT";

    /** Whether activities other than the home screen close at once (ContextHolder2.onCreate): the launcher is not to start. */
    public static boolean shouldRedirect(android.content.SharedPreferences prefs) {
        return prefs.getBoolean(KEY_SKIP_INIT, false);
    }
}
