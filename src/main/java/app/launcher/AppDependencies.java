package app.launcher;

import android.content.Context;

/**
 * Holds the context, database handle and preference store passed in together. They are fixed after
 * construction.
 */
public final class AppDependencies {
    public static final DependenciesCompanion Companion = new DependenciesCompanion();
    public final Context context;
    public final AppDatabase database;
    public final PreferenceStore preferences;

    public AppDependencies(Context context, AppDatabase databaseHandle, PreferenceStore preferenceStore) {
        this.context = context;
        this.database = databaseHandle;
        this.preferences = preferenceStore;
    }
}
