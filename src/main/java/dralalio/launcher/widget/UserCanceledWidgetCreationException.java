package dralalio.launcher.widget;

/**
 * The user backed out of a widget's bind or setup screen: a creation failure that callers catch
 * first and drop without reporting.
 */
public final class UserCanceledWidgetCreationException extends WidgetCreationException {
    public UserCanceledWidgetCreationException(int reason) {
        super(reason, "User canceled widget creation", null);
    }
}
