package app.launcher;

import android.content.Context;

/**
 * The registry's settings loader, built on the application context it reads device services
 * from (ContextWrapperFactory creates it).
 */
public final class SettingsLoader {
    public final Context context;

    public SettingsLoader(Context context) {
        this.context = context;
    }
}
