/*
 * Loads the batched notifications through ScopedSuspendLambda on the IO dispatcher, then hands
 * their value to source.postBatch with false. invokeSuspend is a two-state machine keyed by label:
 * state 0 starts the IO read and may suspend, state 1 resumes with that read's result, and both
 * then fall through to the post.
 */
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
        // Each run gets a fresh instance that keeps the same source, so its label starts at 0.
        return new BatchPostJob(this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchPostJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The resume point: 0 before the IO read, 1 after it. Any other value throws.
     */
    public int label;

    /** The batch is read on the IO dispatcher (the notifications' store), then posted on the caller's. */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // This is set before withContext so that a suspended read resumes into case 1
                // rather than starting again.
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new ScopedSuspendLambda(this.source, null), this);
                // When the read suspends, the marker goes back to the caller, and the result
                // arrives later through case 1.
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
        // On both paths result holds the NotificationGroups the IO read returned.
        this.source.postBatch(((NotificationGroups) result).value, false);
        return Unit.INSTANCE;
    }
}
