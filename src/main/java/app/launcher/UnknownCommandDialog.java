package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The dialog SecretCommandHandler shows for a command from a link that it did not recognize: the
 * command as given for title, the generic error as message (with the caller's default mask) and
 * an OK button that only closes the dialog.
 */
public final class UnknownCommandDialog extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String command;
    public final int mask;

    public UnknownCommandDialog(String command, int mask) {
        super(1);
        this.command = command;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        builder.setTitle(this.command);
        DialogController.setMessage(builder, builder.getString(R.string.error_unknown), false, false, this.mask);
        DialogController.setPositiveButton(builder, builder.getString(R.string.button_okay), null, 4);
        return Unit.INSTANCE;
    }
}
