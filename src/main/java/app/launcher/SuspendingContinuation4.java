/*
 * Holds what ModelProvider.provide keeps between resumptions: the last result, captured values and
 * a state label.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public final ModelProvider coroutine;
    public Object result;
    public Object capturedValue;
    public AccountInfo capturedState;
    public int label;

    public SuspendingContinuation4(ModelProvider coroutineVar, Continuation completion) {
        super(completion);
        coroutine = coroutineVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters provide with this object, which now holds the
        // stored result.
        label |= Integer.MIN_VALUE;
        return coroutine.provide(this);
    }
}
