/*
 * Builds SelectionMessage values, starting from its default instance, and declares no setters of
 * its own.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** SelectionMessage's protobuf-lite builder. */
public final class SelectionMessageBuilder extends GeneratedMessageLite.Builder<SelectionMessage, SelectionMessageBuilder> {
    public SelectionMessageBuilder() {
        super(SelectionMessage.getDefaultInstance());
    }
}
