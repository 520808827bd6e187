package app.launcher;

import android.content.SharedPreferences;

/**
 * The phone-overuse survey switch (SHOW_PHONE_OVERUSE_SURVEY), kept current as the preference changes.
 */
public final class SurveySettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY = "dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY";
    public final SharedPreferences preferences;
    public boolean showOveruseSurvey;

    public SurveySettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.showOveruseSurvey = preferences.getBoolean(KEY, false);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY.equals(key)) {
            this.showOveruseSurvey = sharedPreferences.getBoolean(KEY, false);
        }
    }

    /** Turns the survey switch on or off (the survey card's dismiss turns it off). */
    public final void setEnabled(boolean enabled) {
        this.showOveruseSurvey = enabled;
        this.preferences.edit().putBoolean(KEY, enabled).apply();
    }
}
