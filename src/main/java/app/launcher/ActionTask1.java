/*
 * Runs switchPlan once as a coroutine and finishes with Unit. create copies the captured host and
 * target into a fresh instance, and invoke starts that copy with a Unit result. invokeSuspend is a
 * two-state machine: label 0 makes the call, and label 1 is where a resumption lands after a
 * suspension.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The membership sheet's plan change row (ViewActionTask2 action 0): moves the subscription between monthly
 * and yearly (MembershipActions.kt switchPlan).
 */
public final class ActionTask1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager host;
    public final BaseActivity2 target;
    /**
     * The resume point. It is 0 on the first run and 1 after the call; any other value reaches the
     * default branch and throws.
     */
    public int label;

    public ActionTask1(ProPurchaseManager host, BaseActivity2 target, Continuation completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, completion);
        this.host = host;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance, so label begins at 0. The scope value is not kept.
        return new ActionTask1(this.host, this.target, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionTask1) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // A start with a failed result is rethrown before any work is done.
                ResultHelper.throwOnFailure(result);
                // This is set before the call, so if switchPlan suspends, the resumption re-enters
                // in case 1.
                this.label = 1;
                if (MembershipActionsKt.switchPlan(this.host, this.target, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume, result is switchPlan's outcome. A failure is rethrown; anything else
                // is dropped and Unit is returned.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
