/*
 * Coroutine body that calls the picker's notifyAsync once and completes with Unit. It follows the
 * suspend-lambda state machine: invoke builds a fresh copy through create and runs invokeSuspend.
 * Label 0 starts the call and moves to 1, and a resume after suspension enters at 1 and only
 * checks the result.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 20's launch block (NoNetworkError's force-sign-out button): runs the account picker's
 * notifyAsync, as the same button does in AccountDialogAction (LaunchActionSuspend mode 3).
 */
public final class PageStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPackPicker picker;
    /**
     * Step of the state machine: 0 before notifyAsync, 1 after; any other value means resume came
     * before invoke.
     */
    public int label;

    public PageStateJob(IconPackPicker picker, Continuation continuation) {
        super(2, continuation);
        this.picker = picker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so its label begins at 0 and two runs share no state.
        return new PageStateJob(this.picker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call, so a resume after suspension takes case 1 instead of
                // calling notifyAsync again.
                this.label = 1;
                // When notifyAsync suspends, the marker is handed up and this coroutine is resumed
                // later with its result.
                if (this.picker.notifyAsync(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure notifyAsync ended with; a normal result is dropped.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
