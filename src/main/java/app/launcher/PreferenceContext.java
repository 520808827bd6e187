/*
 * Final holder that pairs a Context with a SharedPreferences instance, so both travel together as
 * one value.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceContext {
    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceContext(Context context, SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.context = context;
    }
}
