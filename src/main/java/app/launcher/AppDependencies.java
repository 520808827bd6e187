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
    // The app's notification poster (MorningModeScheduler cancels the morning mode notification through it), built on first use.
    public final kotlin.Lazy<NotificationDispatcher> notificationDispatcher = kotlin.LazyKt.lazy(() -> new NotificationDispatcher(AppDependencies.this.context));

    public AppDependencies(Context context, AppDatabase databaseHandle, PreferenceStore preferenceStore) {
        this.context = context;
        this.database = databaseHandle;
        this.preferences = preferenceStore;
    }
}
