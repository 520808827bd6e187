/*
 * A two-step coroutine state machine. At label 0 it compares the controller's state with the
 * activity's purchaseState and records the new one. It then clears the activity's banner reference
 * and may suspend inside the old banner's runSuspend. Label 1 is the resumption after that call.
 * Both paths meet after the switch, where the holder is built from purchaseState.
 */
package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * PurchaseProActivity's state update: when the controller's state differs from the one shown, the shown
 * banner is animated out and removed, then the holder for the new state is built.
 */
public final class PurchaseStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseProActivity activity;
    public int label;

    public PurchaseStateJob(PurchaseProActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseStateJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                BillingState next = activity.getController().state;
                // Equal states end the job with no new holder built, so a run with an unchanged
                // state leaves the current banner as it is.
                if (next.equals(activity.purchaseState)) {
                    return Unit.INSTANCE;
                }
                // This is recorded before any suspension, so a second run that starts while the
                // old banner is still running sees equal states at once and returns.
                activity.purchaseState = next;
                PurchaseProBanner shown = activity.banner;
                if (shown != null) {
                    // The field is cleared before waiting, so it stays null while the old banner
                    // finishes. With no banner shown, control goes straight to the build.
                    activity.banner = null;
                    // The label is set before the call, so a resume after suspension enters case 1
                    // instead of repeating the comparison.
                    this.label = 1;
                    // If runSuspend returns without suspending, control falls through to the build
                    // exactly as a later resumption would.
                    if (shown.runSuspend(this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The latest state, in case it changed while the old banner was leaving.
        activity.banner = PurchaseProActivity.access$createViewHolder(activity, activity.purchaseState);
        return Unit.INSTANCE;
    }
}
