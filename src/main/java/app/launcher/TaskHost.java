package app.launcher;

/**
 * The owner of a delayed task: DelayedHostTask tells it when the task has finished.
 */
public abstract class TaskHost {
    public abstract void onFinish();
}
