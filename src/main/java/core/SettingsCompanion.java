package core;

/**
 * The Kotlin companion object of the settings classes (IconSettings, SettingsActivity); no member
 * is used through it.
 */
public final class SettingsCompanion {
}
