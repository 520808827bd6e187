package app.launcher;

/**
 * A button text with its format arguments filled in; without arguments the text is used as is.
 */
public final class ButtonTextFormatter {
    private ButtonTextFormatter() {
    }

    public static CharSequence format(CharSequence text, Object[] args) {
        if (args == null || args.length == 0) {
            return text;
        }
        return String.format(text.toString(), args);
    }
}
