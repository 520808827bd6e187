package app.launcher;

import java.util.logging.Level;

/**
 * SerialExecutor4's runnables. Built with a kind (0, the only one) it is the executor's drain:
 * it takes the queued tasks one by one and runs them until the queue is empty. Built with a task
 * it is that task as queued by execute, run as it stands.
 */
public final class DrainTask implements Runnable {
    // SerialExecutor4's worker states.
    private static final int IDLE = 1;
    private static final int RUNNING = 4;

    public final SerialExecutor4 executor;
    public final int kind;
    public final Runnable task;

    public DrainTask(SerialExecutor4 executor, int kind) {
        this.executor = executor;
        this.kind = kind;
        this.task = null;
    }

    public DrainTask(SerialExecutor4 executor, Runnable task) {
        this.executor = executor;
        this.kind = -1;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task != null) {
            this.task.run();
            return;
        }
        try {
            drain();
        } catch (Error e) {
            synchronized (this.executor.queue) {
                this.executor.state = IDLE;
            }
            throw e;
        }
    }

    private void drain() {
        SerialExecutor4 executor = this.executor;
        boolean interrupted = false;
        boolean claimed = false;
        try {
            while (true) {
                Runnable next;
                synchronized (executor.queue) {
                    if (!claimed) {
                        // Another drain already runs the queue.
                        if (executor.state == RUNNING) {
                            return;
                        }
                        executor.sequenceNumber++;
                        executor.state = RUNNING;
                        claimed = true;
                    }
                    next = executor.queue.poll();
                    if (next == null) {
                        executor.state = IDLE;
                        return;
                    }
                }
                // A task's interrupt is not passed on to the next one; it is restored at the end.
                interrupted |= Thread.interrupted();
                try {
                    next.run();
                } catch (Exception e) {
                    SerialExecutor4.logger.log(Level.SEVERE, "Exception while executing runnable " + next, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final String toString() {
        return this.task != null ? this.task.toString() : "SequentialExecutorWorker{state=" + this.executor.state + "}";
    }
}
