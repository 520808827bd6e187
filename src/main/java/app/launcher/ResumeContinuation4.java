/*
 * Continuation frame for ActivityAwaiter.awaitWeakActivity: on resume it saves the result, sets
 * label's sign bit and re-enters that method with itself so it continues from its saved state.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public final ActivityAwaiter owner;
    public int label;
    public Object result;

    public ResumeContinuation4(ActivityAwaiter activityAwaiter, Continuation continuation) {
        super(continuation);
        this.owner = activityAwaiter;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitWeakActivity(this);
    }
}
