/*
 * Scheduler task that runs a wrapped Runnable under its submission time and TaskContext.
 */
package app.launcher;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

public final class RunnableTask extends Task {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long j, TaskContext taskContext) {
        super(j, taskContext);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            // Running afterTask in finally notifies the context even when the runnable throws, and
            // the exception still propagates.
            taskContext.afterTask();
        }
    }

    @Override
    public final String toString() {
        // Builds a debug string such as "Task[Foo@1a2b, 500, ctx]", made of the runnable's class
        // and address, the submission time, and the context.
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(this.runnable));
        sb.append(", ");
        sb.append(submissionTime);
        sb.append(", ");
        sb.append(taskContext);
        sb.append(']');
        return sb.toString();
    }
}
