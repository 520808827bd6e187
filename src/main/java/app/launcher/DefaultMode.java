package app.launcher;

import android.os.Message;

import kotlin.jvm.functions.Function0;

/**
 * Makes HandlerMessage's default: a message for no shortcut, with an empty Android Message
 * (HandlerMessage.DEFAULT_SPEC builds it once, lazily).
 */
public final class DefaultMode implements Function0<HandlerMessage> {
    public static final DefaultMode INSTANCE = new DefaultMode();

    private DefaultMode() {
    }

    @Override
    public HandlerMessage invoke() {
        return new HandlerMessage(null, Message.obtain());
    }
}
