package app.launcher;

import launcher.DeferredSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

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

    public int label;

    /** The batch is read on the IO dispatcher (the notifications' store), then posted on the caller's. */
    @Override
    public final Object invokeSuspend(Object result) {
        DeferredSource source = this.source;
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Only a real (non-reminder) summary lists the batch; a reminder has nothing to refresh.
                if (!source.summaryPosted || source.reminderMode) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new ScopedSuspendLambda(source, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        source.postBatch(((NotificationGroups) result).value, true);
        return Unit.INSTANCE;
    }
}
