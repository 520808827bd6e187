package app.launcher;

/**
 * The owner of a delayed task: DelayedHostTask tells it when the task has finished.
 */
public abstract class TaskHost {
    public abstract void onFinish();

    // The runner its requests run on (DialogContinuation kind 4).
    public TaskRunner runner;
}
