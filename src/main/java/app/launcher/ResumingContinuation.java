/*
 * Continuation that keeps the resume result, sets the top bit of flags, and calls
 * ActivityViewHost.createAsync again with itself. That method can then tell it is resuming and
 * carry on from the state saved here.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public final ActivityViewHost source;
    public Object result;
    public ActivityViewHost machine;
    public int flags;

    public ResumingContinuation(ActivityViewHost machine, Continuation continuation) {
        super(continuation);
        this.source = machine;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is the resume marker; other bits are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.source.createAsync(this);
    }
}
