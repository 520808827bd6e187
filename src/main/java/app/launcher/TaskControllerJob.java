/*
 * A Kotlin suspend lambda of two arguments: invoke makes a fresh copy through create, bound to the
 * given completion, and runs its body at once, which never suspends and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 3's button job: runs the controller's task in its scope.
 */
public final class TaskControllerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskController controller;

    public TaskControllerJob(TaskController controller, Continuation completion) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new TaskControllerJob(this.controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskControllerJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in on resumption is rethrown before any task runs.
        ResultHelper.throwOnFailure(result);
        // Runs the task the controller was given, if any.
        Runnable task = this.controller.task;
        // A controller whose task was never set ends the job with no effect.
        if (task != null) {
            task.run();
        }
        return Unit.INSTANCE;
    }
}
