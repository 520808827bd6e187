package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The toolbar host; its work runs in the scope it is bound to (ValueCollectJob binds the scope of
 * its ToolbarScope).
 */
public final class AppHostImpl {
    public CoroutineScope scope;

    public final void bindScope(CoroutineScope scope) {
        this.scope = scope;
    }

    // The purchase host's side (ProPurchaseManager's DefaultAppHost): the last purchase verification's
    // state (VerificationFailed when it failed) and the DialogManager6 listeners told of a failure.
    public final java.util.ArrayList listeners = new java.util.ArrayList();
    public Object verificationState;

    public final void setVerificationState(Object state) {
        this.verificationState = state;
        if (state instanceof VerificationFailed) {
            for (Object listener : new java.util.ArrayList(listeners)) {
                ((DialogManager6) listener).onResult();
            }
        }
    }
}
