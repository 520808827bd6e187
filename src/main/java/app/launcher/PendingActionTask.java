/*
 * Wraps a PendingAction as a two-argument coroutine body. invoke builds a fresh copy bound to the
 * given completion and runs invokeSuspend at once, which checks the resume result and then
 * performs the action.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a kept action (PendingAction.perform) in the scope it is launched in.
 */
public final class PendingActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingAction action;

    public PendingActionTask(PendingAction action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Each launch gets its own instance, and every copy shares the same action.
        return new PendingActionTask(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PendingActionTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.action.perform();
        // There is no suspension point, so one call always finishes the task and returns Unit.
        return Unit.INSTANCE;
    }
}
