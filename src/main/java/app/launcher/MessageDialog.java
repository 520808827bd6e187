package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A dialog setup that shows one string resource as the dialog's message (DialogController.setMessage,
 * with the caller's default mask), with an Okay button that closes it.
 */
public final class MessageDialog extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int messageRes;
    public final int mask;

    public MessageDialog(int messageRes, int mask) {
        super(1);
        this.messageRes = messageRes;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        DialogController.setMessage(builder, builder.getText(this.messageRes), false, false, this.mask);
        DialogController.setPositiveButton(builder, builder.getString(R.string.button_okay), null, 4);
        return Unit.INSTANCE;
    }
}
