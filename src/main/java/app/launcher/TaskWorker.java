package app.launcher;

import java.util.ArrayDeque;

/**
 * A worker's two task queues: the tasks pending now and those deferred to a later pass
 * (RunnableTask2 runs one or the other). Each run drains its queue in order, tasks queued
 * meanwhile included.
 */
public final class TaskWorker {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public final ArrayDeque<Runnable> deferred = new ArrayDeque<>();

    /** Runs the pending tasks (RunnableTask2 mode 0). */
    public final void runPending() {
        drain(this.pending);
    }

    /** Runs the worker's deferred tasks (RunnableTask2's other modes). */
    public static void runDeferred(TaskWorker worker) {
        drain(worker.deferred);
    }

    private static void drain(ArrayDeque<Runnable> queue) {
        Runnable task;
        while (true) {
            synchronized (queue) {
                task = queue.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
