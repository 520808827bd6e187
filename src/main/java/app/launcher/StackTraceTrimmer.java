package app.launcher;

/**
 * Shortens a stack trace before a crash report keeps it (NotificationDump's throwable form, one per cause).
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
