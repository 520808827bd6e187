package app.launcher;

/**
 * Told each new text of a watched field (ErrorClearingTextWatcher).
 */
public interface TextChangedCallback {
    void invoke(CharSequence text);
}
