/*
 * Continuation for a suspending ModelProvider call, holding its saved values and resume state
 * between suspensions.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public final ModelProvider body;

    public PurchaseKeys owner;

    public Object input;

    public Object second;
    public Object first;
    public int state;

    public SuspendResumeState(ModelProvider modelProvider, Continuation continuation) {
        super(continuation);
        this.body = modelProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit marks this continuation as being resumed. The result is stored in
        // input first, and body.invoke is then re-entered with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
