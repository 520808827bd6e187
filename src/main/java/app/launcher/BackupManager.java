package app.launcher;

/**
 * The registry's name for the review prompt (ReviewPrompt implements it): LazyFactory kind 25 resolves it by this
 * class key and SettingsActivity casts it to ReviewPrompt. No caller uses a member through this type.
 */
public interface BackupManager {
}
