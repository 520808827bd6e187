package app.launcher;

/**
 * What a SimpleDialogSheet shows: header and content text, an optional content layout with its
 * initializer, the two button texts, and the show callback.
 */
public final class SimpleDialogConfig {
    public CharSequence headerText;
    public CharSequence contentText;
    public boolean linkifyContent;
    public boolean selectableContent;
    public int contentLayoutId;
    public SheetCallback contentInitializer;
    public CharSequence positiveText;
    public Object[] positiveArgs;
    public CharSequence negativeText;
    public boolean cancelable = true;
    public SheetCallback onShowCallback;
    /** Run with (sheet, view) before the sheet's own updates (ViewStateUpdater). */
    public kotlin.jvm.functions.Function2 preShow;
    /** ViewStateUpdater: reset the sheet's adapter, then refresh it, then dismiss the sheet, each when set. */
    public boolean clearAdapter;
    public boolean notifyChanged;
    public boolean dismissOnDone;
}
