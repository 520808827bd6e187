package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * A dialog setup that shows one string resource as the dialog's message (DialogController's
 * showMessageResource, with the caller's default mask).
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
        DialogController.showMessageResource((DialogBuilder) obj, this.messageRes, false, this.mask);
        return Unit.INSTANCE;
    }
}
