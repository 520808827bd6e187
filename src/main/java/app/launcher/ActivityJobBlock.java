/*
 * A two-state coroutine that calls the posted job with the stored activity holder as its receiver
 * argument. create gives each start a fresh instance; invoke casts the scope and runs from label
 * 0. If the job suspends, the resumption enters case 1, which only rethrows a failure; the job's
 * value is never returned, and the block always completes with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs an activity job (the suspend block ActivityNavigator.emitEvent posts) with the live activity,
 * launched in that activity's lifecycle scope (DialogContinuation kind 15).
 */
public final class ActivityJobBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A suspend block that takes the activity holder and then this coroutine as its continuation.
     */
    public final Function2 job;
    public final ContextHolder2 activity;
    /**
     * Resume point: 0 before the job runs, 1 after it, and anything else throws.
     */
    public int label;

    public ActivityJobBlock(Function2 job, ContextHolder2 activity, Continuation completion) {
        super(2, completion);
        this.job = job;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ActivityJobBlock(this.job, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope fails the cast.
        return ((ActivityJobBlock) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is read once and compared against the job's return value.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // This is set before invoking the job, so a resumption after suspension does not
                // run the job again.
                this.label = 1;
                if (this.job.invoke(this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure thrown inside the job reaches here on resume and is rethrown.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
