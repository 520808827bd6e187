package app.launcher;

import android.content.Context;

import androidx.startup.AppInitializer;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.core.startup.KoinInitializer;

/**
 * LauncherApplication's companion: makes sure the application is initialized before a component
 * (an activity's base context, a receiver) looks anything up in the registry.
 */
public final class AppCompanion {

    /**
     * Runs once per process: makes sure the registry is started (androidx.startup runs
     * KoinInitializer only once, so one that the manifest's startup already ran is kept), then
     * sets the launcher going (LauncherStartup: the database, the screen host, the services).
     */
    public static void init(Context context) {
        synchronized (AppCompanion.class) {
            if (LauncherApplication.isInitialized) {
                return;
            }
            LauncherApplication.isInitialized = true;
        }
        AppInitializer.getInstance(context).initializeComponent((Class) KoinInitializer.class);
        new LauncherStartup(context.getApplicationContext());
    }
}
