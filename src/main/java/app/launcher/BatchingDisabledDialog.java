/*
 * A Function1 that fills in a DialogBuilder. INSTANCE is the one shared copy, since the body keeps
 * no state between calls.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The dialog that tells notification batching was switched off (BatchNotificationTask): a title, a message and OK. */
public final class BatchingDisabledDialog implements Function1 {
    public static final BatchingDisabledDialog INSTANCE = new BatchingDisabledDialog();

    @Override
    public final Object invoke(Object builderArg) {
        // The argument must be a DialogBuilder, or this cast throws ClassCastException.
        DialogBuilder builder = (DialogBuilder) builderArg;
        builder.setTitle(builder.getString(R.string.notification_batching_disabled_title));
        DialogController.setMessage(builder, builder.getString(R.string.notification_batching_disabled_message), false, false, 6);
        // The button text is read through the same builder as the title.
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
