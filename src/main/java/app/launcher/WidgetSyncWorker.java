package app.launcher;

/**
 * The startup widget sync: once built, the app widget host listens for widget updates, so the
 * placed widgets are kept in step with their providers.
 */
public final class WidgetSyncWorker {
    public final CoroutineScopeHolder scopeHolder;
    public final WallpaperOffsetController widgetHost;
    public final AnalyticsSettings analyticsSettings;
    public final Object scheduler;
    public final EventBus events;

    public WidgetSyncWorker(CoroutineScopeHolder scopeHolder, WallpaperOffsetController widgetHost, AnalyticsSettings analyticsSettings, Object scheduler, EventBus events) {
        this.scopeHolder = scopeHolder;
        this.widgetHost = widgetHost;
        this.analyticsSettings = analyticsSettings;
        this.scheduler = scheduler;
        this.events = events;
        widgetHost.startListening();
    }
}
