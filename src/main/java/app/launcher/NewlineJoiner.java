package app.launcher;

import kotlin.jvm.functions.Function1;

/** joinToString's transform for a sender's messages: each {@link ChatMessage} as its text. */
public final class NewlineJoiner implements Function1 {
    public static final NewlineJoiner INSTANCE = new NewlineJoiner();

    @Override
    public Object invoke(Object message) {
        return ((ChatMessage) message).text;
    }
}
