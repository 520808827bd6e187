/*
 * A protobuf-lite builder for FallbackDefaults, started from that message's default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class FallbackItem extends GeneratedMessageLite.Builder<FallbackDefaults, FallbackItem> {
    public FallbackItem() {
        super(FallbackDefaults.getDefaultInstance());
    }
}
