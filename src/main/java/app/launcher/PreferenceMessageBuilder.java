/*
 * Builds PreferenceMessage values, each builder starting from the message's default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** PreferenceMessage's protobuf-lite builder. */
public final class PreferenceMessageBuilder extends GeneratedMessageLite.Builder<PreferenceMessage, PreferenceMessageBuilder> {
    public PreferenceMessageBuilder() {
        // The default instance supplies the starting field values.
        super(PreferenceMessage.defaultInstance());
    }
}
