/*
 * Executor service that runs submitted tasks one at a time, in submission order, on the shared
 * background executor. Tasks wait in a deque guarded by this object's lock; the first task after
 * an idle period schedules one drain FutureTask, which polls until the deque is empty and then
 * clears active. shutdown rejects new tasks and drops queued ones; shutdownNow also cancels the
 * drain with interruption.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SerialExecutor extends AbstractExecutorService implements Callable {
    public boolean shutdown = false;
    public final ArrayDeque tasks = new ArrayDeque();
    /**
     * Non-null while a drain is scheduled or running; execute checks it to avoid starting a second
     * drain.
     */
    public FutureTask active = null;

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        FutureTask futureTask;
        synchronized (this) {
            futureTask = this.active;
        }
        if (futureTask == null) {
            return true;
        }
        // Waits only for the current drain; a timeout returns false, while an ExecutionException
        // still counts as finished.
        try {
            futureTask.get(j, timeUnit);
        } catch (TimeoutException unused) {
            return false;
        } catch (ExecutionException unused2) {
        }
        return true;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        while (true) {
            Runnable runnable = null;
            synchronized (this) {
                Runnable runnable2 = (Runnable) this.tasks.poll();
                // Clearing active inside the lock when the deque is empty lets the next execute
                // see no drain and schedule one, so no offered task is left waiting.
                if (runnable2 == null) {
                    this.active = null;
                    return null;
                }
                runnable = runnable2;
            }
            // Runs outside the lock so execute can keep queuing; a RuntimeException from one task
            // is swallowed so later tasks still run.
            try {
                runnable.run();
            } catch (RuntimeException unused) {
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final synchronized void execute(Runnable runnable) {
        if (this.shutdown) {
            throw new RejectedExecutionException("Task " + runnable.toString() + " rejected from " + toString());
        }
        this.tasks.offer(runnable);
        // Example: three quick calls queue A, B and C; only the first finds active null and
        // schedules a drain, which runs A, B, C in order.
        if (this.active == null) {
            FutureTask futureTask = new FutureTask(this);
            this.active = futureTask;
            AppExecutors.background.execute(futureTask);
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final synchronized boolean isShutdown() {
        return this.shutdown;
    }

    @Override // java.util.concurrent.ExecutorService
    public final synchronized boolean isTerminated() {
        return this.shutdown && this.active == null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final synchronized void shutdown() {
        this.shutdown = true;
        // Queued tasks are discarded, but a task already running finishes; isTerminated turns true
        // once the drain clears active.
        this.tasks.clear();
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final synchronized List shutdownNow() {
        this.shutdown = true;
        FutureTask futureTask = this.active;
        if (futureTask != null) {
            futureTask.cancel(true);
        }
        try {
            // Returns the tasks that never started, copied before the finally block clears the
            // deque.
            return new ArrayList(this.tasks);
        } finally {
            this.tasks.clear();
        }
    }
}
