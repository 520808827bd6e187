package app.launcher;

/**
 * A screen that may take typed text from an input source; returns whether it used the text.
 */
public interface TextInputReceiver {
    boolean onTextInput(InputSource source, CharSequence text);
}
