/*
 * Holds the resume state for SuspendWrapper.suspendWith. Each resume stores the result, flags the
 * label and calls suspendWith again with this object, so it continues where it stopped.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper3 extends ContinuationImpl {

    public final SuspendWrapper owner;

    public Object result;

    public int label;

    public SuspendWrapper3(SuspendWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendWith(this);
    }
}
