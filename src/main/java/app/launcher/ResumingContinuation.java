package app.launcher;

public final class ResumingContinuation extends ContinuationImpl {
    public final StateMachine source;
    public Object result;
    public StateMachine machine;
    public int flags;

    public ResumingContinuation(StateMachine machine, Continuation continuation) {
        super(continuation);
        this.source = machine;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed, so createAsync can tell a
        // resumption from a first call.
        this.flags |= Integer.MIN_VALUE;
        return this.source.createAsync(this);
    }
}
