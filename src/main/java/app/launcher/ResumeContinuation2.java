/*
 * Continuation frame for a suspending call in Gate that stores the resumed result and a label,
 * then passes control back into gate.resume.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Gate savedGate;
    public Object result;
    public int label;
    public final Gate gate;
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the frame as resumed while leaving the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return gate.resume(this);
    }

    public ResumeContinuation2(Gate gate, Continuation continuation) {
        super(continuation);
        this.gate = gate;
    }
}
