/*
 * Protobuf lite builder for IoDispatcherConfig, initialised from that message's default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class IoDispatcher extends GeneratedMessageLite.Builder<IoDispatcherConfig, IoDispatcher> {
    public IoDispatcher() {
        super(IoDispatcherConfig.getDefaultInstance());
    }
}
