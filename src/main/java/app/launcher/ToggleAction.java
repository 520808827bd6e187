package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One button of an enable/disable dialog (DialogBuilder.addEnableDisableButtons, DialogController.showConfirmDialog):
 * both buttons share the dialog's toggle callback, which is invoked with the dialog's context, the chosen
 * state and the continuation (like SettingsToggleContinuation's toggle ids). Kind 0 is the enable /
 * keep-enabled button (true); kinds 1 and 2 are the disable / keep-disabled button (false).
 */
public final class ToggleAction extends SuspendLambda implements DialogCallback {
    public final boolean enabled;
    public final Function3 onClicked;
    /** The dialog's second callback (a BufferFlushContinuation in showConfirmDialog); no file shows it run here. */
    public final Function2 configurator;
    public final int kind;
    /** The dialog's context the button was clicked in. */
    public Object context;
    public int label;

    public ToggleAction(boolean enabled, Function3 onClicked, Function2 configurator, Continuation completion, int kind) {
        super(3, completion);
        this.enabled = enabled;
        this.onClicked = onClicked;
        this.configurator = configurator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context, Object view, Object completion) {
        ToggleAction action = new ToggleAction(this.enabled, this.onClicked, this.configurator, (Continuation) completion, this.kind);
        action.context = context;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                if (this.onClicked != null
                        && this.onClicked.invoke(this.context, Boolean.valueOf(this.kind == 0), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
