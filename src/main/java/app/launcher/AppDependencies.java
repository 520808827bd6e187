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

    /** DatabaseBindings' parts beside the database; null when built from the context form. */
    public ThemeSettings2 shortcutRepository;
    public AppMapHolder widgetState;
    public Analytics analytics;
    public IconStore iconStore;

    /**
     * DatabaseBindings' form: the database with the shortcut repository handle, the widget state
     * store, the analytics and the icon store; it carries no context or preference store.
     */
    public AppDependencies(ThemeSettings2 shortcutRepository, dralalio.launcher.savesystem.Database database, AppMapHolder widgetState, Analytics analytics, IconStore iconStore) {
        this(null, database, null);
        this.shortcutRepository = shortcutRepository;
        this.widgetState = widgetState;
        this.analytics = analytics;
        this.iconStore = iconStore;
    }
}
