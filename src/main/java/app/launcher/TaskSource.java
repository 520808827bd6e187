package app.launcher;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes its Task at most once; any later result or exception is silently ignored.
 */
public final class TaskSource {
    public final TaskCompletionSource completion;
    public final Task task;

    public TaskSource() {
        this.completion = new TaskCompletionSource();
        this.task = completion.getTask();
    }

    public final void setResult(Object result) {
        // Listeners run only from the call that completed the task.
        completion.trySetResult(result);
    }

    public final void setException(Exception exception) {
        // A null exception throws even if the task is already complete.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        completion.trySetException(exception);
    }

    public TaskSource(CancellationToken owner) {
        // A cancelled token cancels the task (on the main thread), unless it completed first.
        this.completion = new TaskCompletionSource(owner);
        this.task = completion.getTask();
    }

    public final void trySetResult(Object result) {
        completion.trySetResult(result);
    }
}
