/*
 * A suspend lambda with no suspension point: invoke copies it with the new completion and runs
 * invokeSuspend. That method calls the start listener and then the finish listener, each with a
 * null item and false, and returns Unit. key, runner and mode are only carried into each copy.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One request run on a TaskRunner (DialogContinuation kind 4): tells the first callback that the
 * request under its key started and the second that it finished.
 */
public final class RunnerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object key;
    public final TaskRunner runner;
    public final Listener onStart;
    public final Listener onFinish;
    public final int mode;

    public RunnerTask(Object key, TaskRunner runner, Listener onStart, Listener onFinish, int mode) {
        // The public constructor has no completion; create supplies one when the task is launched.
        this(key, runner, onStart, onFinish, mode, null);
    }

    private RunnerTask(Object key, TaskRunner runner, Listener onStart, Listener onFinish, int mode, Continuation completion) {
        super(2, completion);
        this.key = key;
        this.runner = runner;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new RunnerTask(this.key, this.runner, this.onStart, this.onFinish, this.mode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunnerTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before either listener is told.
        ResultHelper.throwOnFailure(result);
        // onStart always fires before onFinish; an exception from onStart means onFinish never
        // runs.
        this.onStart.onResult(null, false);
        this.onFinish.onResult(null, false);
        return Unit.INSTANCE;
    }
}
