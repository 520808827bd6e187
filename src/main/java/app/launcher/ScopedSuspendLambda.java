/*
 * A two-argument suspend lambda whose body returns the result of
 * DeferredSource.loadSnoozedNotifications. invoke uses create to build a fresh copy bound to the
 * given continuation and starts it at once. Every copy shares the same source.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.DeferredSource;

public final class ScopedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DeferredSource batcher;

    public ScopedSuspendLambda(DeferredSource notificationBatcher, Continuation continuation) {
        super(2, continuation);
        this.batcher = notificationBatcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        ScopedSuspendLambda lambda = (ScopedSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume result is checked before the load runs.
        ResultHelper.throwOnFailure(obj);
        return this.batcher.loadSnoozedNotifications();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopedSuspendLambda(this.batcher, continuation);
    }
}
