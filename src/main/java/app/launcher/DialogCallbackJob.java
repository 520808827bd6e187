/*
 * Wraps a DialogCallback so it can be launched as a coroutine. invoke makes a fresh copy holding
 * the same view, callback and dialog, then starts invokeSuspend. invokeSuspend calls the callback
 * once and passes itself as the continuation. If the callback suspends, the job returns the
 * suspension marker and is later resumed into its second state, which only checks the result
 * before returning Unit.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 11's launch block: runs the dialog's suspend callback with the dialog and its content view.
 */
public final class DialogCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final DialogCallback callback;
    public final SimpleDialogSheet dialog;
    public int label;

    public DialogCallbackJob(View view, DialogCallback callback, SimpleDialogSheet dialog, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogCallbackJob(this.view, this.callback, this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogCallbackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // label moves to 1 before the call, so a resume from a suspended callback finishes
                // the job instead of running the callback twice.
                this.label = 1;
                // Arguments follow DialogCallback's order: the dialog sheet, then the clicked
                // view, then this job as the continuation.
                if (this.callback.invoke(this.dialog, this.view, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any other label means invokeSuspend was resumed on an instance that was never
                // started through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
