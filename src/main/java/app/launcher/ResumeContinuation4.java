package app.launcher;

public final class ResumeContinuation4 extends ContinuationImpl3 {
    public final ActivityAwaiter owner;
    public int label;
    public Object result;

    public ResumeContinuation4(ActivityAwaiter activityAwaiter, SuspendCallback continuation) {
        super(continuation);
        this.owner = activityAwaiter;
    }

    @Override // app.launcher.ContinuationImpl3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so awaitWeakActivity knows it is resuming rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitWeakActivity(this);
    }
}
