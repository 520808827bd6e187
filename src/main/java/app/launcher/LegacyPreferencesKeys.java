package app.launcher;

/**
 * The keys older versions stored settings under; LauncherStartup hands one to the background
 * upgrade job (LauncherUpgradeTaskTwo), whose steps name their keys themselves.
 */
public final class LegacyPreferencesKeys {
}
