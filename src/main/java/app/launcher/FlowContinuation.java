/*
 * A continuation for IconPackPicker.collect. On resume it stores the result, marks stateBits and
 * calls collect again with itself, so the suspended collect picks up where it stopped.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public final IconPackPicker owner;

    public int stateBits;

    public Object result;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the state so the owner knows it is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The null arguments are passed because collect gets its state from this continuation.
        return this.owner.collect(null, null, this);
    }

    public FlowContinuation(IconPackPicker iconpackpicker, Continuation continuation) {
        super(continuation);
        this.owner = iconpackpicker;
    }

}
