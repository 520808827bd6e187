package app.launcher;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * A lazily created toolbar (an AppHostImpl) and the scope it is bound to when first used
 * (ValueCollectJob).
 */
public final class ToolbarScope {
    public final Lazy toolbarLazy;
    private final CoroutineScope scope;

    public ToolbarScope(Lazy toolbarLazy, CoroutineScope scope) {
        this.toolbarLazy = toolbarLazy;
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return scope;
    }
}
