package app.launcher;

/**
 * What LoadSettingsCoroutine is built with: a reader of the started registry (Koin's
 * KoinComponent), which it asks for the settings loader on every run.
 */
public interface SettingsRepository extends KoinHolder {
}
