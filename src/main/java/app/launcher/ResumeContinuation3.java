package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspending forceRefresh on PagingPresenter; it keeps the resumed result and a
 * label so the call can pick up where it suspended.
 */
public final class ResumeContinuation3 extends ContinuationImpl {
    public final PagingPresenter coroutineScope;
    public int label;
    public Object result;

    public ResumeContinuation3(PagingPresenter pagingPresenter, Continuation continuation) {
        super(continuation);
        this.coroutineScope = pagingPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so forceRefresh recognizes this as a resumption and
        // not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters forceRefresh with null arguments, passing this object so it can restore its
        // saved state.
        return coroutineScope.forceRefresh(null, null, this);
    }
}
