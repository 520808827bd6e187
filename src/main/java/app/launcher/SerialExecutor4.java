package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * An Executor that queues submitted tasks and hands them to the delegate
 * executor through a single drain task.
 */
public final class SerialExecutor4 implements Executor {

    public static final Logger logger = Logger.getLogger(SerialExecutor4.class.getName());

    // The executor we use to run our tasks.
    public final Executor delegate;

    // The task queue, used to store the tasks that we are to execute.
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /*
     * Worker states. The drain task is only handed to the delegate when execute()
     * finds the state IDLE or QUEUING. Since the default state is IDLE, the first
     * call to execute will also call execute on the underlying executor.
     */
    private static final int IDLE = 1;
    private static final int QUEUING = 2;
    private static final int QUEUED = 3;
    private static final int RUNNING = 4;

    /**
     * Guarded by queue; execute reads it without the lock only for the final fast check.
     */
    public int state = IDLE;

    // Compared in execute() to tell whether the drain has moved on since the task was queued.
    public long sequenceNumber = 0;

    // The drain task handed to the delegate executor.
    public final DrainTask drainer = new DrainTask(this, 0);

    /**
     * Creates an executor that runs tasks on the given {@code Executor}.
     *
     * @param executor The executor to use to execute the tasks.
     */
    public SerialExecutor4(Executor executor) {
        SchemaDatabase.checkNotNull(executor);
        this.delegate = executor;
    }

    /**
     * Appends {@code task} to a deque of pending tasks.
     *
     * This will schedule the drain task on the delegate if necessary.
     */
    @Override
    public final void execute(Runnable task) {
        SchemaDatabase.checkNotNull(task);

        final DrainTask submittedTask;
        final long oldRunCount;

        synchronized (queue) {
            // If the state is RUNNING or QUEUED, the drain task is already
            // scheduled and will pick the task up.
            if (state == RUNNING || state == QUEUED) {
                queue.add(task);
                return;
            }

            // Saved so that the QUEUED mark below is skipped if sequenceNumber has moved on in the
            // meantime.
            oldRunCount = sequenceNumber;

            // Otherwise wrap the task and schedule the drain task.
            submittedTask = new DrainTask(this, task);

            queue.add(submittedTask);
            state = QUEUING;
        }

        // Submit the drain task outside the lock, because the delegate may run
        // it in the current thread.
        try {
            delegate.execute(drainer);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The task is taken back out only while no drain has claimed the queue, so a
                // rejected task is never both dropped and run.
                boolean removed = (state == IDLE || state == QUEUING) && queue.removeLastOccurrence(submittedTask);
                // A rejection is swallowed only when the task is still queued for a drain.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }

        // If the drain has already moved on from QUEUING, there is nothing left to mark.
        if (state != QUEUING) {
            return;
        }
        synchronized (queue) {
            if (sequenceNumber == oldRunCount && state == QUEUING) {
                state = QUEUED;
            }
        }
    }

    @Override
    public final String toString() {
        // The identity hash tells instances apart even when their delegates print the same.
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
