/*
 * Protobuf lite builder for DefaultDispatcherConfig, starting from that message's default
 * instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultDispatcher extends GeneratedMessageLite.Builder<DefaultDispatcherConfig, DefaultDispatcher> {
    public DefaultDispatcher() {
        super(DefaultDispatcherConfig.getDefaultInstance());
    }
}
