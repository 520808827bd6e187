package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation that resumes {@link IconPackPicker#notifyAsync} after suspension.
 *
 * <p>It stores the suspend result and resumes the generated state machine of the owner.</p>
 */
public final class SuspendContinuation2 extends ContinuationImpl {
    public SuspendContinuation2(IconPackPicker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * The object whose suspending method is resumed.
     */
    public final IconPackPicker owner;

    /**
     * Current continuation state for the suspended coroutine state machine.
     */
    public int state;

    /**
     * Suspension or operation result observed by the current coroutine state.
     */
    public Object result;

    /**
     * Value kept across suspension by the state machine.
     */
    public IconPackPicker coroutine;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed so runSuspend reuses this continuation
        // instead of creating a new one.
        this.state |= Integer.MIN_VALUE;
        // Re-enters the owner's state machine, which reads result and state from this object.
        return owner.notifyAsync(this);
    }
}
