/*
 * Runs submitted tasks one at a time on a delegate executor, in the order they were submitted.
 * Each task is wrapped so that when it finishes, even by throwing, the next queued wrapper is
 * polled and handed to the delegate. activeTask holds the wrapper currently scheduled and is null
 * when the executor is idle. All access to the queue and to activeTask happens under lock. mode
 * selects between two code paths that behave the same.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    /**
     * Null means no wrapper is scheduled, so the next execute call must start the chain itself.
     */
    public Runnable activeTask;
    public final int mode;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    /**
     * Both branches set the same fields; mode only decides which path execute and scheduleNext
     * take.
     */
    public SerialExecutor2(Executor executor, int i) {
        this.mode = i;
        if (i != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.delegate = executor;
            return;
        }
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    private final void pollNext() {
        synchronized (this.lock) {
            Object poll = this.tasks.poll();
            Runnable runnable = (Runnable) poll;
            // Polling an empty queue sets activeTask to null, which marks the executor idle for
            // the next submission.
            this.activeTask = runnable;
            if (poll != null) {
                // The delegate is called while the lock is held, so no submission can slip in
                // between polling the queue and scheduling the task.
                this.delegate.execute(runnable);
            }
        }
    }

    private void enqueue(Runnable runnable) {
        Object obj = this.lock;
        synchronized (obj) {
            // The wrapper is what gets queued and handed to the delegate, not the caller's
            // runnable: it runs the runnable, then schedules the next task.
            this.tasks.offer(runNext(runnable));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                Object obj = this.lock;
                synchronized (obj) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.activeTask = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            default:
                pollNext();
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Object obj = this.lock;
                synchronized (obj) {
                    this.tasks.add(runNext(runnable));
                    // The chain is started only when idle; otherwise the running wrapper's finally
                    // block picks up this task, and starting it here as well would run two tasks
                    // at once.
                    if (this.activeTask == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                enqueue(runnable);
                return;
        }
    }

    // Runs the task, then hands the next queued task to the delegate (DispatchTask kinds 0 and 8).
    private Runnable runNext(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } finally {
                // Running this in finally keeps a task that throws from stalling every task queued
                // behind it.
                scheduleNext();
            }
        };
    }
}
