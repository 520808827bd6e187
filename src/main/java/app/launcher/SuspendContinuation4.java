/*
 * Continuation for a suspending ModelProvider.process call. Its fields hold the values kept across
 * suspension. On resume it stores the result and calls process again, passing itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dralalio.launcher.util.exception.VeException;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final ModelProvider delegate;
    public String tag;
    public ModelProvider scope;
    public Object input;
    public Object result;
    public Object pending;
    public int label;

    public SuspendContinuation4(ModelProvider delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) throws VeException {
        this.result = result;
        // set the high bit of the label before calling back into the delegate
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, null, this);
    }
}
