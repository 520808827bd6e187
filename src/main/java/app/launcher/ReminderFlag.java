package app.launcher;

import android.content.SharedPreferences;

/**
 * The Pro purchase controller's reminder: whether the reminder is set, and its stored value.
 */
public class ReminderFlag {
    public boolean isSet;
    public final State state;

    public ReminderFlag(State state) {
        this.state = state;
    }

    /** The reminder's value, kept in the preferences under one key. */
    public static final class State {
        public final SharedPreferences prefs;
        public final String key;

        public State(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String load() {
            return this.prefs.getString(this.key, null);
        }

        public void clear() {
            this.prefs.edit().remove(this.key).apply();
        }
    }
}
