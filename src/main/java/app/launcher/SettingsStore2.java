package app.launcher;

import android.content.SharedPreferences;

/**
 * Plain holder tying shared preferences to a scope and analytics settings; it does no work itself.
 */
public final class SettingsStore2 {
    public final CoroutineScope2 context;
    public final SharedPreferences prefs;

    public final AnalyticsSettings handler;

    public SettingsStore2(CoroutineScope2 coroutineScope, SharedPreferences sharedPreferences, AnalyticsSettings analyticsEvent) {
        this.context = coroutineScope;
        this.prefs = sharedPreferences;
        this.handler = analyticsEvent;
    }
}
