/*
 * Continuation for ColorContrast's suspending invoke; when resumed it records the result and calls
 * invoke again, passing itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public int label;
    public final ColorContrast callback;
    public Object result;

    public SuspendContinuation7(ColorContrast callback, Continuation continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entry.
        this.label |= 0x80000000;
        // Passes null as the first argument and this object as the continuation.
        return this.callback.invoke(null, this);
    }
}
