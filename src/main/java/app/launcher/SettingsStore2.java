/*
 * Holds a coroutine scope, a SharedPreferences instance and an AnalyticsSettings object, all fixed
 * at construction and exposed as final fields.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsStore2 {
    public final CoroutineScope context;
    public final SharedPreferences prefs;

    public final AnalyticsSettings handler;

    public SettingsStore2(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, AnalyticsSettings analyticsEvent) {
        this.context = coroutineScope;
        this.prefs = sharedPreferences;
        this.handler = analyticsEvent;
    }
}
