/*
 * Continuation that re-enters PermissionChecker.requestGroupPermission after it suspends, storing
 * the resumed value first.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspension extends ContinuationImpl {

    public Object result;

    public PermissionChecker owner;

    public String savedString;

    public int tag;
    public final PermissionChecker scope;

    public ResumeSuspension(PermissionChecker permissionChecker, Continuation continuation2) {
        super(continuation2);
        this.scope = permissionChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of the suspended state
        this.tag |= 0x80000000;
        // A null first argument is passed, and this same continuation carries the saved state.
        return this.scope.requestGroupPermission(null, this);
    }
}
