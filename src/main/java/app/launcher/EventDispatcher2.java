package app.launcher;

/**
 * A registry single (ResultFactory builds it from the scope's AppState, SettingsHolder, KeyHandler
 * and AnalyticsSettings; ViewHolderConfig holds it).
 */
public class EventDispatcher2 {
    public final AppState appState;
    public final SettingsHolder settings;
    public final KeyHandler keyHandler;
    public final AnalyticsSettings analyticsSettings;

    public EventDispatcher2(AppState appState, SettingsHolder settings, KeyHandler keyHandler,
                            AnalyticsSettings analyticsSettings) {
        this.appState = appState;
        this.settings = settings;
        this.keyHandler = keyHandler;
        this.analyticsSettings = analyticsSettings;
    }
}
