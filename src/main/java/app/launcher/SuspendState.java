/*
 * Continuation state for a suspending request call on NetworkKt. Its fields carry counters, a
 * delay, the last error and function values across suspensions. invokeSuspend stores the resumed
 * result, flags the label and calls request again with this object, passing placeholder arguments.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendState extends ContinuationImpl {
    public final NetworkKt client;
    public kotlin.Result outcome;
    public int attempt;
    public int times;
    public int index;
    public Exception lastError;
    public Object result;
    public Function2 block;
    public int label;
    public long currentDelay;
    public Function2 transform;

    public SuspendState(NetworkKt client, Continuation $completion) {
        super($completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the flag Kotlin state machines check to reuse an
        // existing continuation on resume instead of starting over.
        this.label |= 0x80000000;
        var returned = this.client.request(
                0,
                0L,
                0L,
                null,
                null,
                this
        );
        // COROUTINE_SUSPENDED is passed through so the caller suspends too; any other value is
        // boxed through ResultBox.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED)
            return returned;
        return ResultBox.box(returned);
    }
}
