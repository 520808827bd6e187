/*
 * Continuation that lets Processor.process resume after suspending, keeping the resumed value in
 * result and the current step in label.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Processor owner;
    public String tag;
    public final Processor repository;
    public int label;
    public Object result;

    public SuspendContinuation3(Processor processor, Continuation continuation) {
        super(continuation);
        this.repository = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells process that it is being resumed with this continuation
        // rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.process(null, this);
    }
}
