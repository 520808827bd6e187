/*
 * A resumable coroutine body that waits AUTO_HIDE_DELAY_MS and then calls
 * ImmersiveActivity.applyUiVisibility once for the held activity. invokeSuspend runs as a small
 * state machine: the first pass starts the delay and may return the suspended marker, and the
 * resumed pass skips straight to the visibility call.
 */
package launcher;

import app.launcher.ResultHelper;

import dralalio.launcher.ui.ImmersiveActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * ImmersiveActivity's auto-hide job: once the system bars show, waits AUTO_HIDE_DELAY_MS and hides them again
 * (launched again, after cancelling the last one, each time they show).
 */
public final class SystemUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long AUTO_HIDE_DELAY_MS = 3000L;

    public final ImmersiveActivity activity;
    /**
     * Step counter for invokeSuspend: 0 before the delay starts, 1 once it has been requested; any
     * other value makes a resume fail.
     */
    public int label;

    public SystemUiCoroutine(ImmersiveActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each launch gets a fresh instance with label 0 over the same activity, so an earlier run's
     * progress is never shared.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SystemUiCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SystemUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                this.label = 1;
                // The label is set to 1 before delaying, so a resume after the 3000 ms goes to
                // case 1; if delay finishes without suspending, control falls through to the
                // visibility call directly.
                if (DelayKt.delay(AUTO_HIDE_DELAY_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ImmersiveActivity.applyUiVisibility(this.activity, false, 3);
        return Unit.INSTANCE;
    }
}
