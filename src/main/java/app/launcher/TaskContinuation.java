package app.launcher;

import java.util.concurrent.Callable;

/**
 * Runs a Callable and hands its value, or a Failure wrapping any thrown Throwable, to the
 * completion.
 */
public final class TaskContinuation extends SuspendLambda implements Function2 {
    public final Callable task;
    public final ResultContinuation completion;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskContinuation lambda = (TaskContinuation) create((CoroutineScope2) obj, (Continuation) obj2);
        CoroutineSingletons2 suspended = CoroutineSingletons2.SUSPENDED;
        // The fresh copy runs at once and the caller always sees SUSPENDED; the result arrives
        // only through the completion.
        lambda.invokeSuspend(suspended);
        return suspended;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Continuation target = this.completion;
        ResultHelper.checkResult(obj);
        try {
            Object result = this.task.call();
            int i = ResultHolder.tag;
            target.resume(result);
        } catch (Throwable e) {
            int i2 = ResultHolder.tag;
            target.resume(new Failure(e));
        }
        return CoroutineSingletons2.SUSPENDED;
    }

    public TaskContinuation(Callable task, ResultContinuation completion, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.completion = completion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaskContinuation(this.task, this.completion, continuation);
    }
}
