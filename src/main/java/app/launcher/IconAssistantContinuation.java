/*
 * Continuation for a suspending call in SuspendCoroutine: when resumed, it stores the result,
 * marks resultState and re-enters target.invokeSuspend with itself as the state.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class IconAssistantContinuation extends ContinuationImpl {
    public final SuspendCoroutine target;
    public Ref.ObjectRef owner;
    public Object result;
    public int resultState;

    public IconAssistantContinuation(SuspendCoroutine suspendCoroutine, Continuation continuation) {
        super(continuation);
        this.target = suspendCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in (Integer.MIN_VALUE), so the lower bits of resultState are
        // kept.
        this.resultState |= Integer.MIN_VALUE;
        return this.target.invokeSuspend(this);
    }
}
