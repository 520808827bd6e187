/*
 * Runs as a suspend lambda body that checks a SuspendCoroutine's buffer and, when the buffer
 * reports full, calls that coroutine's flusher with true and 1024L. create makes a new instance
 * that carries over the captured channel for each run. invoke builds one of these and runs its
 * body at once.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BufferFlushContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SuspendCoroutine channel;

    public BufferFlushContinuation(SuspendCoroutine channel, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BufferFlushContinuation(this.channel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SimpleDialogSheet, but create ignores it, so only the
        // captured channel is carried over.
        BufferFlushContinuation continuation = (BufferFlushContinuation) create((SimpleDialogSheet) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The body's return value is discarded, and invoke always returns Unit.
        continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown before the buffer is checked.
        ResultHelper.throwOnFailure(obj);
        SuspendCoroutine channel = this.channel;
        if (channel.buffer.isFull()) {
            channel.flusher.flush(true, 1024L);
        }
        return Unit.INSTANCE;
    }
}
