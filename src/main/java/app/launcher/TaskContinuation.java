/*
 * Runs a Callable inside a coroutine and reports its outcome to a ResultContinuation instead of
 * returning it. invoke builds a fresh copy through create, bound to the given continuation, and
 * runs it at once. invokeSuspend calls the task and resumes the completion with either the task's
 * return value or a Failure wrapping whatever it threw.
 */
package app.launcher;

import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable task;
    public final ResultContinuation completion;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskContinuation lambda = (TaskContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit suspended = Unit.INSTANCE;
        // The fresh copy runs at once and the caller always sees Unit; the result arrives
        // only through the completion.
        lambda.invokeSuspend(suspended);
        return suspended;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Continuation target = this.completion;
        ResultHelper.throwOnFailure(obj);
        try {
            Object result = this.task.call();
            Result.Companion i = Result.Companion;
            target.resumeWith(result);
        } catch (Throwable e) {
            Result.Companion i2 = Result.Companion;
            target.resumeWith(new Failure(e));
        }
        return Unit.INSTANCE;
    }

    public TaskContinuation(Callable task, ResultContinuation completion, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.completion = completion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the task and the completion, so every run reports to the same
        // completion.
        return new TaskContinuation(this.task, this.completion, continuation);
    }
}
