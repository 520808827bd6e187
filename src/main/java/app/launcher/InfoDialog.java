package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up a plain information dialog (SecretCommandHandler's debug data, token, user id and log
 * dialogs): the title, the text as its message and an OK button.
 */
public final class InfoDialog extends Lambda implements Function1 {

    public final CharSequence title;
    public final int kind;
    public final String text;

    public InfoDialog(CharSequence title, int kind, String text) {
        super(1);
        this.title = title;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object p1) {
        DialogBuilder builder = (DialogBuilder) p1;
        builder.setTitle(title);
        DialogController.setMessage(builder, text, false, false, 6);
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false,
                false, null, 62);
        return Unit.INSTANCE;
    }
}
