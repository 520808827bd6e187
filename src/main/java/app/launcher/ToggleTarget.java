package app.launcher;

/** What TaskRunnable2's deferred toggle switches on (its default kind calls setActive(true)). */
public interface ToggleTarget {
    void setActive(boolean active);
}
