package app.launcher;

/**
 * Keeps the value it is resumed with and passes itself back into the owner's invokeSuspend.
 */
public final class SuspendResumeContinuation extends ContinuationImpl3 {
    public Object suspendResult;
    public SuspendOwner outerContext;
    public int resumeLabel;
    public final SuspendOwner owner;
    public Object resultValue;
    public CallerScope callerScope;

    public SuspendResumeContinuation(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        // Stored before re-entry so invokeSuspend can read it.
        this.suspendResult = obj;
        // Sign bit marks that the owner is being re-entered after suspension
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(this);
    }
}
