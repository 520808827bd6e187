/*
 * Builds ConfigMessage instances, starting each builder from the message's shared default
 * instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** ConfigMessage's protobuf-lite builder. */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
