/*
 * Runs the activity's state listener's runVerificationCheck as a one-step coroutine that ends with
 * Unit. invoke has create build a fresh copy bound to the same activity and drives it through
 * invokeSuspend, with label telling a first run from a resume after the check suspended.
 */
package app.launcher;

import dralalio.launcher.ui.AccessDeniedActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The access-denied screen's sign-in button (no account yet): connects the account through the screen's diagnostics
 * controller (the "signin" command's step); the screen closes itself when the account reports an active entitlement.
 */
public final class AccessDeniedPrimaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessDeniedActivity activity;
    /**
     * Resume point: 0 before runVerificationCheck is called, 1 after; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public AccessDeniedPrimaryCoroutine(AccessDeniedActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AccessDeniedPrimaryCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AccessDeniedPrimaryCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                // The label is already 1 here, so when the check suspends and later resumes, case
                // 1 only rethrows a failed result; the check's own value is not used.
                if (this.activity.stateListener.runVerificationCheck(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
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
