/*
 * Continuation state for DiagnosticsController.collect: it keeps the resumed result, fields for
 * the coroutine's saved locals, and the state machine's label in labelBits.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public DiagnosticsController controller;
    public ErrorHandler delegateRef;
    public int labelBits;
    public final DiagnosticsController scope;

    public SuspendContinuation5(DiagnosticsController diagnosticsController, Continuation continuation2) {
        super(continuation2);
        this.scope = diagnosticsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells collect that this call resumes a suspension rather than
        // starting fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return this.scope.collect(this);
    }
}
