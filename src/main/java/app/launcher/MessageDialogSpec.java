package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A posted dialog showing a message (FeatureFlags.post; the data request's answer). {@code flags}
 * are the caller's option bits (4: no title).
 */
public final class MessageDialogSpec implements Function1<Object, Object> {
    public final CharSequence message;
    public final int flags;

    public MessageDialogSpec(CharSequence message, int flags) {
        this.message = message;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object builder) {
        DialogController.setMessage((DialogBuilder) builder, this.message, true, false, 0);
        return Unit.INSTANCE;
    }
}
