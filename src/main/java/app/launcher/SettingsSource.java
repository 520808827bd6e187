package app.launcher;

/**
 * A source of remote settings (AppContext.settings.provider hands out the current one).
 */
public interface SettingsSource {
}
