/*
 * Continuation that keeps a SuspendingTask's state between suspensions. On resume it stores the
 * result, sets the top bit of labelBits and calls the owner's execute with itself, so execution
 * can pick up where it stopped.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    /**
     * The sign bit is set on each resume; the lower bits are left untouched.
     */
    public int labelBits;
    public Object pendingResult;
    public Integer savedIndex;
    public ErrorLogger resultHolder;
    public SuspendingTask suspendBody;
    public final SuspendingTask enclosingFunction;

   public SuspendLambdaContinuation(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.enclosingFunction = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.labelBits |= Integer.MIN_VALUE; // Mark as resuming
        return this.enclosingFunction.execute(this);
    }
}
