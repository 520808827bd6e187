package app.launcher;

/**
 * The batched-notifications dialog's settings (the registry's SourceSpec, BatchedNotificationsActivity's batchSettings): the
 * view parts PaletteUpdater.execute hands to the dialog's presenter (ShortcutSaveTask), as the registry builds them.
 */
public final class SourceSpec {
    public final Object loader;
    public final Object mapper;
    public final Object sorter;
    public final Object filter;
    public final Object formatter;
    public final Object listener;
    public final Object style;

    public SourceSpec(Object loader, Object mapper, Object sorter, Object filter, Object formatter, Object listener, Object style) {
        this.loader = loader;
        this.mapper = mapper;
        this.sorter = sorter;
        this.filter = filter;
        this.formatter = formatter;
        this.listener = listener;
        this.style = style;
    }
}
