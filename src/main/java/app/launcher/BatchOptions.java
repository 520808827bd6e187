package app.launcher;

/**
 * The notification batching options DeferredSource is handed and keeps; no file reads a member.
 */
public interface BatchOptions {
    /** The onlyAlertOnce flag a batch shown from the summary card starts with (OptionsLoader; guessed false, as BatchPostJob posts). */
    boolean initialValue = false;
}
