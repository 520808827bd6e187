package app.launcher;

import java.util.concurrent.Executor;

/**
 * ExecutorTask's dispatch block (kind 6): hands the task to its executor while the task is enabled, and marks it
 * no longer pending.
 */
public final class ExecutorDispatch implements Runnable {
    public final ExecutorTask owner;
    public final Executor executor;
    public final Runnable task;
    public final int kind;

    public ExecutorDispatch(ExecutorTask owner, Executor executor, Runnable task, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner.enabled) {
            owner.pending = false;
            executor.execute(task);
        }
    }
}
