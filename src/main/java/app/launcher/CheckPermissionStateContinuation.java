/*
 * Resumption frame for PermissionChecker.checkPermissionState: it keeps the resumed result and
 * state label, and re-enters that method with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckPermissionStateContinuation extends ContinuationImpl {
    public final PermissionChecker owner;
    public Object result;
    public int label;

    public CheckPermissionStateContinuation(PermissionChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets checkPermissionState tell a resume through this frame from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.checkPermissionState(null, this);
    }
}
