/*
 * Builds TextMessage values, starting from the message's default instance as the prototype.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** TextMessage's protobuf-lite builder. */
public final class TextMessageBuilder extends GeneratedMessageLite.Builder<TextMessage, TextMessageBuilder> {
    public TextMessageBuilder() {
        super(TextMessage.getDefaultInstance());
    }
}
