package app.launcher;

/**
 * Base of TaskWrapper: a wrapper tagged by kind around either a TaskTarget or a TaskSource.
 */
public abstract class TaskWrapperBase {
    public TaskWrapperBase() {
    }
}
