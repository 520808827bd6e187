/*
 * Holds the state of a suspended SuspendingCall call and re-enters the owner when the coroutine
 * resumes.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final SuspendingCall owner;
    public int label;
    public Object result;

    public ContinuationImpl2(SuspendingCall owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the usual Kotlin coroutine convention, setting the sign bit of label marks this
        // re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
