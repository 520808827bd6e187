/*
 * Builds ProtoMessage instances with protobuf-lite's generic builder, starting from the message's
 * default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** ProtoMessage's protobuf-lite builder. */
public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder<ProtoMessage, ProtoMessageBuilder> {
    public ProtoMessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }
}
