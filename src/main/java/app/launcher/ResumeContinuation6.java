/*
 * Continuation for DiagnosticsController.showInvalidIcons: each resume stores the result, sets the
 * sign bit of state and calls showInvalidIcons again with this object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation6 extends ContinuationImpl {
    public final DiagnosticsController owner;
    public int state;
    public Object result;
    public DiagnosticsController outerThis;

    public ResumeContinuation6(DiagnosticsController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR only sets the sign bit, so the lower bits survive; for example, 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.showInvalidIcons(this);
    }
}
