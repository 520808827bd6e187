package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The toolbar host; its work runs in the scope it is bound to (ValueCollectJob binds the scope of
 * its ToolbarScope). ProPurchaseManager's billing uses (restorePurchases) come in with it.
 */
public final class AppHostImpl {
    public CoroutineScope scope;

    public final void bindScope(CoroutineScope scope) {
        this.scope = scope;
    }
}
