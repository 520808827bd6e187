/*
 * Runs ExecutionStepJobKt.ExecutionStepJob once for the captured screen and activity as a
 * two-state machine. invoke builds a fresh instance through create and runs it to completion or to
 * its first suspension.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The look screen's background colour row job (LaunchTask launches it in the activity's lifecycle scope): runs
 * ExecutionStepJob.kt's step, the look presenter's dark background mode sheet, for the activity.
 */
public final class ExecutionStepJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LookScreen screen;
    public final ContextHolder2 activity;
    public int label;

    public ExecutionStepJob(LookScreen screen, ContextHolder2 activity, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExecutionStepJob(this.screen, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExecutionStepJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that, if the step suspends, the later resume
                // enters case 1 and not the step again.
                this.label = 1;
                if (ExecutionStepJobKt.ExecutionStepJob(this.screen, this.activity, this) == suspended) {
                    // Returning the marker hands control back; this instance is passed as the
                    // continuation and is resumed with the step's outcome.
                    return suspended;
                }
                break;
            case 1:
                // A step that failed after suspending throws its exception here instead of
                // returning Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 means resume ran without invoke first starting this
                // instance.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
