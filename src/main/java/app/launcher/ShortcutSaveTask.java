package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The batched-notifications dialog's presenter (what PaletteUpdater.execute shows in {@code host}): the
 * updater it shows ({@code owner}), the batch settings' view parts, and the scope its jobs run in
 * (cancelled when the updater reloads). It registers itself as the updater's pending request.
 */
public final class ShortcutSaveTask implements PendingRequest {
    public final WidgetHost host;
    public final PaletteUpdater owner;
    public final Object loader;
    public final Object mapper;
    public final Object sorter;
    public final Object filter;
    public final Object formatter;
    public final Object listener;
    public final Object style;
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public ShortcutSaveTask(WidgetHost host, PaletteUpdater owner, Object loader, Object mapper, Object sorter,
                            Object filter, Object formatter, Object listener, Object style) {
        this.host = host;
        this.owner = owner;
        this.loader = loader;
        this.mapper = mapper;
        this.sorter = sorter;
        this.filter = filter;
        this.formatter = formatter;
        this.listener = listener;
        this.style = style;
        this.callback = listener;
        owner.pendingRequest = this;
    }

    /** The dialog's rows (ActionLambda 2 replaces a toggled row in its registry). */
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final NotificationRegistry registry = new NotificationRegistry();
    }

    /** What a row toggle tells first (ActionLambda 2): the batch settings' listener. */
    public final Object callback;

    /** The entries the dialog shows now (its updater's items), handed back to the batch source. */
    public final java.util.List<NotificationItem> snapshot() {
        return new java.util.ArrayList<>(owner.getItems());
    }

    /** Reloads the dialog's entries after they changed (SettingsDispatcher kind 15, after snoozing them all): ShortcutRefreshJob in its scope. */
    public final void execute() {
        CoroutineUtils.launch(scope, null, new ShortcutRefreshJob(this, null), 3);
    }
}
