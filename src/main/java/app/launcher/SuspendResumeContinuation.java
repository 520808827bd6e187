/*
 * Continuation for a suspending method of SuspendCoroutine. On resume it stores the incoming
 * result, flags resumeLabel and calls the owner's invokeSuspend with itself. The owner then
 * continues from the state held in these fields.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object suspendResult;
    public SuspendCoroutine outerContext;
    /**
     * The low bits hold the owner's saved step, and the sign bit is added on each resume.
     */
    public int resumeLabel;
    public final SuspendCoroutine owner;
    public Object resultValue;
    public kotlinx.coroutines.CoroutineScope callerScope;

    public SuspendResumeContinuation(SuspendCoroutine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sign bit marks that the owner is being re-entered after suspension
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(this);
    }
}
