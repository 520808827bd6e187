package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * A sync that starts once its list has loaded (SettingsDispatcher kind 26): whether sync is on (`settings.enabled`), the
 * scope it runs in and the sync step SyncJob runs; all three come from whoever builds it.
 */
public final class SyncState {
    public final BooleanValue settings;
    public final CoroutineScope scope;
    public final Function0 sync;

    public SyncState(BooleanValue settings, CoroutineScope scope, Function0 sync) {
        this.settings = settings;
        this.scope = scope;
        this.sync = sync;
    }
}
