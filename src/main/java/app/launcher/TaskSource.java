package app.launcher;

/**
 * Completes its Task at most once; any later result or exception is silently ignored.
 */
public final class TaskSource {
    public final Task task = new Task();

    public TaskSource() {}

    public final void setResult(Object result) {
        Task task = this.task;
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = result;
        }
        // Listeners run outside the lock, and only from the call that completed the task.
        task.listeners.dispatch(task);
    }

    public final void setException(Exception exception) {
        Task task = this.task;
        task.getClass();
        // A null exception throws even if the task is already complete.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.listeners.dispatch(task);
    }

    public TaskSource(ProviderOwner owner) {
        AnalyticsDelegate delegate = new AnalyticsDelegate(this);
        Task task = (Task) owner.provider;
        task.addListener(SharedConstants.primary, new SwitchConsumer(delegate));
    }

    public final void trySetResult(Object result) {
        this.task.completeWith(result);
    }
}
