package app.launcher;

/**
 * Continuation for target's suspend function; it stores the resumed value and re-enters target.
 */
public final class IconAssistantContinuation extends ContinuationImpl3 {
    public final SuspendCoroutine target;
    public ContinuationOwner owner;
    public Object result;
    public int resultState;

    public IconAssistantContinuation(SuspendCoroutine suspendCoroutine, Continuation continuation) {
        super(continuation);
        this.target = suspendCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this frame as resumed, and target reads it on re-entry.
        this.resultState |= Integer.MIN_VALUE;
        return this.target.invokeSuspend(this);
    }
}
