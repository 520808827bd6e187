/*
 * Continuation state for FlowSource.collect; resuming stores the value, sets the sign bit of label
 * keeping its lower bits, and calls collect again with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingReceiver extends ContinuationImpl {
    public final FlowSource source;
    public int label;
    public FlowSource owner;
    public Object value;

    public SuspendingReceiver(FlowSource flowSource, Continuation continuation2) {
        super(continuation2);
        this.source = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return source.collect(this);
    }
}
