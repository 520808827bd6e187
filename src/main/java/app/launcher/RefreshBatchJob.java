package app.launcher;

import launcher.DeferredSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * After the batching rules changed: a posted batch summary is rebuilt from the snoozed
 * notifications without alerting again.
 */
public final class RefreshBatchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeferredSource source;

    public RefreshBatchJob(DeferredSource source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new RefreshBatchJob(this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshBatchJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        DeferredSource source = this.source;
        // Only a real (non-reminder) summary lists the batch; a reminder has nothing to refresh.
        if (source.summaryPosted && !source.reminderMode) {
            source.postBatch(source.loadSnoozedNotifications().value, true);
        }
        return Unit.INSTANCE;
    }
}
