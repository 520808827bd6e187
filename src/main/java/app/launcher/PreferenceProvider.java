package app.launcher;

import android.content.SharedPreferences;

/**
 * The store a LongPreference reads and writes its value in.
 */
public interface PreferenceProvider {
    SharedPreferences getSharedPreferences();
}
