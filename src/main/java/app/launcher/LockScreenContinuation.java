/*
 * Holds the resume state of a SuspendingTask's suspending call. On resumption it stores the
 * result, marks the label and calls owner.execute again with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingTask owner;
    public StateHolder caller;
    public Object value;

    public LockScreenContinuation(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label so execute can tell a resumption of this frame from a first
        // call.
        this.label |= 0x80000000;
        return owner.execute(this);
    }
}
