/*
 * Runs submitted tasks one at a time on a delegate executor, in the order they were submitted.
 * While active is non-null, new tasks only wait in the queue. Each task is queued wrapped in a
 * PostSessions that is handed this executor.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor3 implements Executor {
    public Runnable active;
    public final Executor delegate;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor3(ExecutorService executorService) {
        this.delegate = executorService;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * A poll on an empty queue returns null, which clears active so the next execute starts work
     * again. Callers must hold lock, as execute does, because this method changes both the queue
     * and active.
     */
    public final void scheduleNext() {
        Runnable runnable = (Runnable) this.tasks.poll();
        this.active = runnable;
        if (runnable != null) {
            this.delegate.execute(runnable);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new PostSessions(this, runnable, 9));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final boolean hasPending() {
        boolean z;
        synchronized (this.lock) {
            z = !this.tasks.isEmpty();
        }
        return z;
    }
}
