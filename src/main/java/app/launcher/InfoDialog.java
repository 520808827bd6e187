package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The debug tools' plain information dialog (DiagnosticsController's DialogAction.Message): a title,
 * a message and one button; action 0 (CLOSE) labels that button "Close" and it only closes the dialog.
 */
public final class InfoDialog extends Lambda implements kotlin.jvm.functions.Function1 {
    public final CharSequence title;
    public final int action;
    public final CharSequence message;

    public InfoDialog(CharSequence title, int action, CharSequence message) {
        super(1);
        this.title = title;
        this.action = action;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        builder.setTitle(this.title);
        DialogController.setMessage(builder, this.message, false, false, 6);
        // Only the button label and no callback: the button closes the dialog.
        DialogController.setPositiveButton(builder, builder.getString(R.string.button_close), null, 4);
        return Unit.INSTANCE;
    }
}
