/*
 * Continuation for the suspending DialogHost.awaitResult. It stores the resumed value in result
 * and the step in label, and on resume it calls awaitResult again with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DialogHostContinuation extends ContinuationImpl {
    public int label;
    public final DialogHost host;
    public Object result;

    public DialogHostContinuation(DialogHost dialogHost, Continuation completion) {
        super(completion);
        this.host = dialogHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.host.awaitResult(this);
    }
}
