package app.launcher;

/**
 * A menu state (ValueHolder5, AnalyticsDelegate): open until closed; a sub-state's root is the state it hangs from.
 */
public class ActionState {
    public final ActionState parent;
    public boolean closed;

    public ActionState(ActionState parent) {
        this.parent = parent;
    }

    public ActionState getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    /** Closes this state; when all are closing, the states it hangs from close too. */
    public void close(boolean allClosing) {
        closed = true;
        if (allClosing && parent != null) {
            parent.close(true);
        }
    }
}
