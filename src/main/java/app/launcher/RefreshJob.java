/*
 * A one-shot coroutine that hands its captured force flag to RefreshController.refresh. That
 * method calls the controller's onRefresh only when one has been set. The job never suspends and
 * completes with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 22's button job: asks the controller to refresh (force = false: only when due).
 */
public final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshController controller;
    public final boolean force;

    public RefreshJob(RefreshController controller, boolean force, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.force = force;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // The flag is copied, so every instance created from this one carries the same force
        // value.
        return new RefreshJob(this.controller, this.force, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // If onRefresh is still null, this call does nothing and the job completes all the same.
        this.controller.refresh(this.force);
        return Unit.INSTANCE;
    }
}
