package app.launcher;

/**
 * What the startup widget sync (WidgetSyncWorker) needs: the app scope, the app widget host, the
 * analytics settings, the scheduler and the event bus.
 */
public final class WidgetSyncManager {
    public final CoroutineScopeHolder scopeHolder;
    public final WallpaperOffsetController widgetHost;
    public final AnalyticsSettings analyticsSettings;
    public final Object scheduler;
    public final EventBus events;

    public WidgetSyncManager(CoroutineScopeHolder scopeHolder, WallpaperOffsetController widgetHost, AnalyticsSettings analyticsSettings, Object scheduler, EventBus events) {
        this.scopeHolder = scopeHolder;
        this.widgetHost = widgetHost;
        this.analyticsSettings = analyticsSettings;
        this.scheduler = scheduler;
        this.events = events;
    }
}
