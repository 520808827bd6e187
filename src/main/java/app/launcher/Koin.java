package app.launcher;

import java.util.List;

/**
 * The dependency registry: its scopes, the instance registry that the modules fill, and the
 * state of the last registry operation.
 */
public final class Koin {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry(this);
    public final Registry registry = new Registry(this);
    public final StateTracker stateTracker = new StateTracker();

    // Each module's bindings are indexed and its eager ones queued for createEagerInstances.
    public final void loadModules(List modules, boolean allowOverride) {
        for (Object module : modules) {
            this.registry.loadModule((ComponentRegistry) module, allowOverride);
        }
    }

    public final void close() {
        this.scopeRegistry.close();
        this.registry.close();
    }
}
