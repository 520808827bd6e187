/*
 * Holds six shared dependencies in public final fields so that other code can reach them as a
 * single object. The constructor takes them in a different order from the field declarations, so
 * callers must follow the parameter order.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class ComponentBundle2 {
    public final AssistantIconSync job;
    public final ScopeProvider scope;
    public final ChangeListener settings;
    public final CoroutineScope dialogHost;
    public final Fetcher store;
    public final DispatcherProvider dispatcher;

    public ComponentBundle2(ScopeProvider scope, DispatcherProvider dispatchers, AssistantIconSync job, ChangeListener settings, Fetcher store, CoroutineScope dialogHost) {
        this.scope = scope;
        this.dispatcher = dispatchers;
        this.job = job;
        this.settings = settings;
        this.store = store;
        this.dialogHost = dialogHost;
    }
}
