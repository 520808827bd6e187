package app.launcher;

/**
 * Marks the app's activity base (ContextHolder2) as the host of its dialogs and results; no
 * member is used through this type yet.
 */
public interface HostCallbacks {
}
