/*
 * Holds the resume state for EventTracker.track. On resume it stores the delivered result, sets
 * the sign bit of the label and calls track again with itself, so track goes on from its saved
 * label.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;

    public final EventTracker this$0;

    public ResultContinuation(EventTracker eventTracker, Continuation continuation) {
        super(continuation);
        this.this$0 = eventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.track(this);
    }
}
