/*
 * A protobuf-lite builder for UserPreferences messages, each new builder starting from the
 * message's default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** UserPreferences' protobuf-lite builder. */
public final class UserPreferencesBuilder extends GeneratedMessageLite.Builder<UserPreferences, UserPreferencesBuilder> {
    public UserPreferencesBuilder() {
        super(UserPreferences.getDefaultInstance());
    }
}
