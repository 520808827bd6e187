/*
 * Builds ProtoMessage3 instances with protobuf-lite's generic builder, starting from the message's
 * default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** ProtoMessage3's protobuf-lite builder. */
public final class ProtoMessage3Builder extends GeneratedMessageLite.Builder<ProtoMessage3, ProtoMessage3Builder> {
    public ProtoMessage3Builder() {
        super(ProtoMessage3.getDefaultInstance());
    }
}
