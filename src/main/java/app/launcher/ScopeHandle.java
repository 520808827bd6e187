package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * A tile's coroutine scope: the context of the host it is shown in (its lifecycle scope's context).
 */
public final class ScopeHandle implements ContextScope {
    public final CoroutineContext context;

    public ScopeHandle(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
