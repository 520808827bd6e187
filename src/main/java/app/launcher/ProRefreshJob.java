/*
 * The refresh runs as a coroutine body: create binds a new copy to the given continuation, and
 * invoke runs that copy with a scope. invokeSuspend first rethrows any failure it is resumed with,
 * then connects the controller's purchase service, then refreshes the controller.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * PurchaseProActivity.onStart's refresh: (re)connects the billing service, then works the controller's state out again.
 */
public final class ProRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseController controller;

    public ProRefreshJob(PurchaseController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProRefreshJob(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the job was resumed with a failed result, the failure is thrown here before any work
        // is done.
        ResultHelper.throwOnFailure(obj);
        ((PurchaseService) controller.purchaseService).connect();
        // Refresh runs only after connect() returns. The body never suspends, so it ends in one
        // pass and returns Unit.
        controller.refresh();
        return Unit.INSTANCE;
    }
}
