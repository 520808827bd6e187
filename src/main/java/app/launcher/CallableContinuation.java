/*
 * Wraps a java.util.concurrent.Callable as a two-argument Kotlin suspend lambda, so a coroutine
 * can run the callable and hand back its value as the lambda's result.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Callable;

public final class CallableContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Callable callable;

    public CallableContinuation(Callable callback, Continuation completion) {
        super(2, completion);
        this.callable = callback;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new CallableContinuation(this.callable, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Takes p1 as the CoroutineScope and p2 as the completion, builds a fresh instance and
        // runs it at once with Unit as the resumed value.
        return ((CallableContinuation) this
                .create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultHelper.throwOnFailure(result);
            return this.callable.call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the callable threw, checked exceptions included, without wrapping
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
