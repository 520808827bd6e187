/*
 * Wraps the manage-subscription step as a two-argument suspend block for a ProPurchaseManager and
 * an optional view. invoke builds a fresh copy for the given continuation and starts it.
 * invokeSuspend calls the step once, returning the suspended marker if the step suspends. When
 * resumed, it rethrows any failure and otherwise completes with Unit.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * BrowserHelper.launchCoroutine's coroutine (the membership sheet's "Manage on Google Play" row and its manage-purchase
 * tile): runs manageSubscriptionContinuation (ManageSubscriptionContinuation.kt), which opens Play's subscriptions page
 * as a VIEW intent, from the given view (none when launched without one).
 */
public final class ManageSubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager manager;
    /**
     * Held as Object and cast to View only at the call, so a null view passes through unchanged.
     */
    public final Object view;
    public int label;

    public ManageSubscriptionContinuation(ProPurchaseManager manager, Object view, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, because the step needs only the manager and the view.
        return new ManageSubscriptionContinuation(this.manager, this.view, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ManageSubscriptionContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Label 1 is set before the call, so a resume lands in case 1 and the step is not
                // run twice.
                this.label = 1;
                if (ManageSubscriptionContinuationKt.manageSubscriptionContinuation(this.manager, (View) this.view, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure carried by the resumed result is rethrown, so errors from the step
                // reach whoever launched the coroutine.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Reached only if the label holds a value other than 0 or 1, which means the block
                // was resumed without being started through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
