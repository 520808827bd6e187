/*
 * Runs one restore call as a two-state machine. invoke makes a fresh copy through create and
 * starts it. invokeSuspend then either finishes at once or suspends and is resumed later with the
 * call's result.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The "restorepurchases" command, launched on the purchase scope: restores the purchases and toasts the result
 * (restorePurchasesCoroutine).
 */
public final class RestorePurchasesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager purchaseManager;
    /**
     * Resume point: 0 before the restore call, 1 after it suspended; any other value means the
     * machine was resumed without being started.
     */
    public int label;

    public RestorePurchasesTask(ProPurchaseManager purchaseManager, Continuation completion) {
        super(2, completion);
        this.purchaseManager = purchaseManager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not kept; each copy carries only the purchase manager and its
        // completion.
        return new RestorePurchasesTask(this.purchaseManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RestorePurchasesTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1 instead of
                // running the restore a second time.
                this.label = 1;
                if (RestorePurchasesCoroutineKt.restorePurchasesCoroutine(this.purchaseManager, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // On resume the result holds the restore call's outcome; a failure is rethrown
                // here, otherwise the value is dropped and Unit is returned.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
