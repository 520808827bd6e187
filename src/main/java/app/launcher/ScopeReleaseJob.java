/*
 * Delays a coroutine scope's cancellation, written as a two-argument suspend lambda: create copies
 * the delay and scope into a fresh frame, invoke runs that frame, and invokeSuspend resumes by
 * label, suspending once in the delay.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

/**
 * AbstractTask.cancel's release of its pending scope: launched in that scope, it waits the given
 * milliseconds and then cancels the scope, so work started in it has that long to finish.
 */
public final class ScopeReleaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final CoroutineScope scope;
    /**
     * 0 before the delay and 1 after resuming from it; any other value throws.
     */
    public int label;

    public ScopeReleaseJob(long delayMillis, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScopeReleaseJob(this.delayMillis, this.scope, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs a new frame from create, so repeated invocations never share label.
        return ((ScopeReleaseJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // If delay returns without suspending, control falls straight through to the
                // cancel.
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure during the delay, such as this job's own cancellation, is rethrown
                // here, so the scope is left uncancelled.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CoroutineScopeKt.cancel(this.scope, null);
        return Unit.INSTANCE;
    }
}
