// Stand-in for ModernAndroidPreferences (de.maxr1998:modernandroidpreferences, which no registry
// serves here): a preference stored under its key in the shared preferences; a change is passed to
// the listener the preference screen sets.
package de.Maxr1998.modernpreferences;

import android.content.SharedPreferences;

public abstract class Preference {
    public final String key;
    public SharedPreferences sharedPreferences;
    public Runnable changeListener;

    protected Preference(String key) {
        this.key = key;
    }

    public void notifyChange() {
        Runnable listener = changeListener;
        if (listener != null) {
            listener.run();
        }
    }
}
