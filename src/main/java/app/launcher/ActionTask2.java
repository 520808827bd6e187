/*
 * Runs editEmail once with the flag false, as a coroutine that finishes with Unit. ActionTask3 is
 * the same apart from passing true. create copies the host into a fresh instance; invoke starts it
 * with Unit; label moves from 0 to 1 across the one possible suspension.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The membership sheet's "add email" row (ViewActionTask2 action 1): asks for an address and stores it
 * (MembershipActions.kt editEmail).
 */
public final class ActionTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager host;
    /**
     * It is 0 before editEmail and 1 when resumed after it; any other value throws.
     */
    public int label;

    public ActionTask2(ProPurchaseManager host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance has its own label at 0; the scope value is ignored.
        return new ActionTask2(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionTask2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // This is set before the call, so a suspended editEmail resumes into case 1.
                this.label = 1;
                if (MembershipActionsKt.editEmail(this.host, false, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // editEmail's failure, if any, surfaces here; a successful value is discarded.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
