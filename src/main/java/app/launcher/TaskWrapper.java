/*
 * Stores either a TaskSource or a TaskTarget, with kind set to 0 for a source and 1 for a target,
 * so the type of value can be told from kind.
 */
package app.launcher;

public final class TaskWrapper extends TaskWrapperBase {
    public final int kind;
    public final Object value;

    public TaskWrapper(TaskTarget target) {
        super();
        kind = 1;
        this.value = target;
    }

    public TaskWrapper(TaskSource source) {
        super();
        kind = 0;
        this.value = source;
    }
}
