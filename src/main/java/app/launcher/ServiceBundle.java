/*
 * Immutable holder that groups six collaborators so they can be passed around as one object.
 */
package app.launcher;

public final class ServiceBundle {
    public final ContextBinding2 config;
    public final ShortcutRequest factory;
    public final ErrorHandler dispatcher;
    public final TaskScheduler scheduler;
    public final WallpaperStore logger;
    public final ResultListener listener;

    /**
     * Parameters come in a different order from the fields: scheduler and listener are second and
     * third, so call sites must follow this order.
     */
    public ServiceBundle(ContextBinding2 contextBinding2, TaskScheduler taskScheduler, ResultListener resultListener, ShortcutRequest shortcutRequest, WallpaperStore wallpaperStore, ErrorHandler errorHandler) {
        this.config = contextBinding2;
        this.scheduler = taskScheduler;
        this.listener = resultListener;
        this.factory = shortcutRequest;
        this.logger = wallpaperStore;
        this.dispatcher = errorHandler;
    }
}
