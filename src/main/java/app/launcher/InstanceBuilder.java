/*
 * Builder for GeneratedMessage2, started from its default instance so unset fields keep their
 * defaults.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** GeneratedMessage2's protobuf-lite builder. */
public final class InstanceBuilder extends GeneratedMessageLite.Builder<GeneratedMessage2, InstanceBuilder> {
    public InstanceBuilder() {
        super(GeneratedMessage2.getDefaultInstance());
    }
}
