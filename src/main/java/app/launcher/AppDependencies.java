package app.launcher;

import android.content.Context;

/**
 * Holds the context, database handle and preference store passed in together. They are fixed after
 * construction.
 */
public final class AppDependencies {
    public static final DependenciesCompanion Companion = new DependenciesCompanion();
    public final Context context;
    public final DatabaseHandle database;
    public final PreferenceStore preferences;

    public AppDependencies(Context context, DatabaseHandle databaseHandle, PreferenceStore preferenceStore) {
        this.context = context;
        this.database = databaseHandle;
        this.preferences = preferenceStore;
    }
}
