package app.launcher;

/**
 * Holds a settings reference that stays null until a caller assigns it.
 */
public abstract class SettingsHolder implements ProfileStore {
    public AppSettings settings;
}
