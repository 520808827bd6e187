package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of a suspending call on {@link ContentRepository}.
 */
public final class ResumeContinuation extends ContinuationImpl {
    /**
     * The sign bit is set by invokeSuspend to mark a resumed call; the lower bits hold the state.
     */
    public int label;
    public Object result;
    public final ContentRepository scope;
    public ContentRepository parent;

    public ResumeContinuation(ContentRepository scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    /**
     * Stores the result, flags the label and re-enters the suspending call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets awaitRetry tell that this frame is being re-entered, not
        // newly created.
        this.label |= Integer.MIN_VALUE;
        return this.scope.awaitRetry(this);
    }
}
