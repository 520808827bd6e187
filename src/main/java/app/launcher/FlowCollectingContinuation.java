/*
 * Holds the resume state of a suspended collect call on a ModelProvider flow. When resumed, it
 * stores the delivered value, sets the sign bit of the label and calls collect again with itself
 * as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectingContinuation extends ContinuationImpl {
    public final ModelProvider $flow;
    public Object input;
    public AccountInfo collector;
    public int label;
    public Object result;

    public FlowCollectingContinuation(ModelProvider flow, Continuation continuation) {
        super(continuation);
        this.$flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$flow.collect(null, null, this);
    }
}
