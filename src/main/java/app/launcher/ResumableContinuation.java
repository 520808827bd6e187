/*
 * Holds the suspended state of a SuspendBody call: the resumed value, a label and two saved
 * references.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public SuspendBody owner;
    public CoroutineBlock block;
    public int label;
    public final SuspendBody body;

    public ResumableContinuation(SuspendBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit so that the body, which is handed this continuation, can tell
        // it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
