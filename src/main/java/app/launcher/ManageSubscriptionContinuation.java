package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * BrowserHelper.launchCoroutine's coroutine (the manage-subscription action): shows the purchase manager's
 * manage-subscription dialog (ProPurchaseManager.onProPurchase) for the given activity.
 */
public final class ManageSubscriptionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager manager;
    public final Object activity;
    public int label;

    public ManageSubscriptionContinuation(ProPurchaseManager manager, Object activity, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ManageSubscriptionContinuation(this.manager, this.activity, continuation);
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
                this.label = 1;
                if (this.manager.onProPurchase((HostActivity) this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
