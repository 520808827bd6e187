/*
 * A protobuf-lite builder for SettingsMessage that starts from the message's default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** SettingsMessage's protobuf-lite builder. */
public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder<SettingsMessage, SettingsMessageBuilder> {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
