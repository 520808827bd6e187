/*
 * Continuation holding the state of a suspended collect on a Flow. The fields keep the collector,
 * the block and the progress across a suspension. When resumed, invokeSuspend stores the result
 * and re-enters owner.collect with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int state;
    public int label;
    public Object result;
    public final Flow owner;
    public FlowCollector collector;
    public Function2 block;

    public FlowCollectContinuation(final Flow owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells the state machine in collect that it is being resumed through
        // this continuation, not called fresh.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
