package dralalio.launcher.widget;

/**
 * Creating or binding a widget failed; reason is the failure's code (WidgetCreator's 2 = the
 * widget stack is full).
 */
public class WidgetCreationException extends Exception {
    public final int reason;

    public WidgetCreationException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }
}
