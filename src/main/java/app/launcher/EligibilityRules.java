package app.launcher;

/**
 * One of the screen host's startup dependencies (ScreenHostState) that LauncherStartup hands to
 * the ScreenController; no member is called through this type.
 */
public interface EligibilityRules {
}
