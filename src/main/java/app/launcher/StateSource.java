package app.launcher;

/**
 * Follows the remote settings: added to {@link SettingsStore4#listeners} and called after a
 * setting there changes.
 */
public interface StateSource {
    void onSettingsChanged();
}
