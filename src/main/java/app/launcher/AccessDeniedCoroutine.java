/*
 * Runs checkAccessDenied on the held activity as a one-step coroutine that ends with Unit. invoke
 * takes a scope and a continuation, has create build a fresh copy bound to the same activity, and
 * starts it through invokeSuspend. label records whether the check has been started, so a resume
 * after suspension finishes instead of checking again.
 */
package app.launcher;

import dralalio.launcher.ui.AccessDeniedActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The access-denied screen's "refresh access" job: runs checkAccessDenied (the state listener's
 * verification check) on the activity.
 */
public final class AccessDeniedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessDeniedActivity activity;
    /**
     * 0 before the check starts, 1 once it has; any other value makes invokeSuspend throw.
     */
    public int label;

    public AccessDeniedCoroutine(AccessDeniedActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccessDeniedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccessDeniedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call so that a resume after checkAccessDenied suspends enters
                // case 1 and does not start the check a second time.
                this.label = 1;
                if (AccessDeniedCoroutineKt.checkAccessDenied(this.activity, this) == suspended) {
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
