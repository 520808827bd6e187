package app.launcher;

public final class SuspendContinuation5 extends ContinuationBase {
    public Object result;
    public DiagnosticsController controller;
    public PendingReport delegateRef;
    public int labelBits;
    public final DiagnosticsController scope;

    public SuspendContinuation5(DiagnosticsController diagnosticsController, Continuation2 continuation2) {
        super(continuation2);
        this.scope = diagnosticsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so collect continues from its
        // saved state instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.scope.collect(this);
    }
}
