/*
 * Holds ModelProvider.load's suspension state: its label, saved locals and latest result. Each
 * resume stores the result and calls load again with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int state;
    public Object tag;
    public String text;
    public Object result;
    public final ModelProvider owner;

    public SuspendContinuation(ModelProvider modelProvider, Continuation resumable) {
        super(resumable);
        this.owner = modelProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so load continues from the saved state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
