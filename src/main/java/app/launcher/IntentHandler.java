package app.launcher;

/**
 * Where a failed check (FilteredDispatch) reports its message when it runs in logging mode.
 */
public interface IntentHandler {
    void debug(String tag, String message);
}
