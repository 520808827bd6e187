package app.launcher;

import java.util.concurrent.Executor;

/** Runs the analytics host's background work on its executor. */
public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
