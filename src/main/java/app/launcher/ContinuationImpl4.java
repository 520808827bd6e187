/*
 * Continuation frame for EventTracker.track, carrying the resumed result and the state label
 * between suspensions.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl4 extends ContinuationImpl {
    public EventTracker owner;
    public String tag;
    public Object result;
    public int label;
    public final EventTracker scope;

    public ContinuationImpl4(EventTracker scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so track treats this frame as a resumption.
        this.label |= Integer.MIN_VALUE;
        return scope.track(null, this);
    }
}
