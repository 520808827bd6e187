package app.launcher;

import android.content.Context;

import android.preference.PreferenceManager;

/**
 * The registry's settings loader, built on the application context it reads device services
 * from (ContextWrapperFactory creates it).
 */
public final class SettingsLoader {
    public final Context context;

    public SettingsLoader(Context context) {
        this.context = context;
    }

    /** The settings it loads: the app's default preferences file, read as stored values. */
    public PreferenceStore getSource() {
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
