package app.launcher;

/**
 * The batched-notifications screen's parts (the registry's SourceSpec, BatchedNotificationsActivity's batchSettings), which
 * PaletteUpdater.execute hands to the screen's presenter (ShortcutSaveTask): what its notification rows need to be built and
 * bound, as NotificationItem's binders and the popup's PathContentFactory take them.
 */
public final class SourceSpec {
    /** The apps a row's notification belongs to (its title is the app's label). */
    public final AppMapHolder loader;
    /** The device's users (a notification's user key, its app settings). */
    public final Analytics mapper;
    /** The expanded row's message views. */
    public final AnalyticsTracker sorter;
    public final FontHolder filter;
    /** The rows' view holders (TileFactory's callbacks). */
    public final ItemFactory formatter;
    /** The notification listener's side: a row opens and cancels its notification through it. */
    public final Tagged listener;
    /** The rows' touch feedback (a tick when a row is expanded or collapsed: ShortcutSaveTask's callback). */
    public final HapticFeedbackManager style;

    public SourceSpec(AppMapHolder loader, Analytics mapper, AnalyticsTracker sorter, FontHolder filter, ItemFactory formatter,
                      Tagged listener, HapticFeedbackManager style) {
        this.loader = loader;
        this.mapper = mapper;
        this.sorter = sorter;
        this.filter = filter;
        this.formatter = formatter;
        this.listener = listener;
        this.style = style;
    }
}
