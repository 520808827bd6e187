package app.launcher;

/**
 * LauncherStartup's companion object. Its `shouldSkipInit(prefs)` (LauncherStartup) reads a
 * preference whose key shows in no file, so it is not written yet.
 */
public final class CompanionHelper {
}
