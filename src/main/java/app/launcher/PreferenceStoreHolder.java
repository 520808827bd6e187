/*
 * Immutable bundle of a SharedPreferences store, a Context and an AppComponent, fixed at
 * construction; the component sits in the field named dataStore.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStoreHolder {
    public final SharedPreferences preferences;
    public final Context context;
    public final AppComponent dataStore;

    public PreferenceStoreHolder(SharedPreferences preferences, Context context, AppComponent component) {
        this.preferences = preferences;
        this.context = context;
        this.dataStore = component;
    }
}
