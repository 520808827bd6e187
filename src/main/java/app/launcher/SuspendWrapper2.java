package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation that resumes {@link SchemaDatabase#execute} after suspension.
 *
 * <p>It stores the suspend result and resumes the generated state machine.</p>
 */
public final class SuspendWrapper2 extends ContinuationImpl {
    public SuspendWrapper2(Continuation completion) {
        super(completion);
    }

    /**
     * Current continuation state for the suspended coroutine state machine.
     */
    public int state;

    /**
     * Suspension or operation result observed by the current coroutine state.
     */
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed so execute reuses this continuation.
        this.state |= Integer.MIN_VALUE;
        // The first argument is null; execute recovers its state only from this continuation.
        return SchemaDatabase.execute(null, this);
    }
}
