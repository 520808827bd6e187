package app.launcher;

/**
 * Holds the task settings it is built with.
 */
public abstract class TaskHolderBase {
    public final TaskSettings settings;

    public TaskHolderBase(TaskSettings settings) {
        this.settings = settings;
    }
}
