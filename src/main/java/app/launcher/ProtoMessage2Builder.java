/*
 * Builds ProtoMessage2 instances with protobuf-lite's generic builder, starting from the message's
 * default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** ProtoMessage2's protobuf-lite builder. */
public final class ProtoMessage2Builder extends GeneratedMessageLite.Builder<ProtoMessage2, ProtoMessage2Builder> {
    public ProtoMessage2Builder() {
        super(ProtoMessage2.getDefaultInstance());
    }
}
