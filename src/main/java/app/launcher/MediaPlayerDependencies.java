/*
 * Holds the five services a media player tile takes besides its session, listener and host; the
 * constructor stores each argument as given, with no checks, so nulls pass through.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * What the home screen's media player tile (MediaPlayerHsi) is built from.
 */
public final class MediaPlayerDependencies {
    /**
     * Typed Object here; MediaPlayerHsi casts its theme manager to launcher.LookState to follow
     * theme colors, so another type fails there.
     */
    public final Object themeManager;
    public final AppLauncher appLauncher;
    public final Object imageLoader;
    public final SharedPreferences preferences;
    public final ProStore analytics;

    public MediaPlayerDependencies(Object themeManager, AppLauncher appLauncher, Object imageLoader,
            SharedPreferences preferences, ProStore analytics) {
        this.themeManager = themeManager;
        this.appLauncher = appLauncher;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
        this.analytics = analytics;
    }
}
