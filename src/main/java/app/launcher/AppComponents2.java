/*
 * Bundles eight launcher dependencies into one holder whose fields cannot be reassigned, among
 * them the Android context, a coroutine scope, shared preferences and several stores. The
 * constructor stores each argument in the final field with the same name, so callers read the
 * fields directly after construction.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class AppComponents2 {
    public final Context context;
    public final CoroutineScope executor;
    public final DataStore dataStore;
    public final UserPrefs userPrefs;
    public final MeasurementCallback logger;
    public final SharedPreferences preferences;
    public final ProStore cache;
    public final FeatureFlags iconCache;
    public AppComponents2(Context context, CoroutineScope executor, DataStore dataStore, UserPrefs userPrefs, MeasurementCallback logger, SharedPreferences preferences, ProStore cache, FeatureFlags iconCache) {
        this.context = context;
        this.executor = executor;
        this.dataStore = dataStore;
        this.userPrefs = userPrefs;
        this.logger = logger;
        this.preferences = preferences;
        this.cache = cache;
        this.iconCache = iconCache;
    }
}
