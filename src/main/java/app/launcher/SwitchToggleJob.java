package app.launcher;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The auto-apply sheet's switch demo (AutoApplyToggleBinding): the switch is shown at the opposite
 * state, and this job, launched in the sheet's scope, waits a moment and then flips it to the
 * auto-apply value, so the user sees it toggle.
 */
public final class SwitchToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the switch stays at the opposite state before it flips. */
    public static final long TOGGLE_DELAY_MILLIS = 500L;

    public final SwitchMaterial switchView;
    public final boolean checked;
    public int label;

    public SwitchToggleJob(SwitchMaterial switchView, boolean checked, Continuation completion) {
        super(2, completion);
        this.switchView = switchView;
        this.checked = checked;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SwitchToggleJob(this.switchView, this.checked, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwitchToggleJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(TOGGLE_DELAY_MILLIS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.switchView.setChecked(this.checked);
        return Unit.INSTANCE;
    }
}
