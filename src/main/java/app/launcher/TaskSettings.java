package app.launcher;

/**
 * The settings a task holder starts from (DefaultTaskHolder); no file reads a member of them yet.
 */
public final class TaskSettings {

    /** A fresh settings object with every setting at its default. */
    public static TaskSettings createDefault() {
        return new TaskSettings();
    }
}
