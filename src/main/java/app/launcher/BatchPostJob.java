package app.launcher;

import launcher.DeferredSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Posts the batch summary: reads the batched (snoozed) notifications back and posts them, alerting
 * as a new batch.
 */
public final class BatchPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeferredSource source;

    public BatchPostJob(DeferredSource source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new BatchPostJob(this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchPostJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.source.postBatch(this.source.loadSnoozedNotifications().value, false);
        return Unit.INSTANCE;
    }
}
