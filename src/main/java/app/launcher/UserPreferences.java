/*
 * A protobuf-lite message with an enabled flag, a title and a mode, and one shared default
 * instance registered when the class loads. The protobuf runtime drives it through dynamicMethod,
 * which picks an action by the ordinal of the requested operation. getTitle returns the title,
 * which starts as an empty string.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class UserPreferences extends GeneratedMessageLite<UserPreferences, UserPreferencesBuilder> {
    private static final UserPreferences DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private String title_ = "";
    private SyntaxType mode_;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the protobuf runtime look up the default instance by class.
        registerDefaultInstance(UserPreferences.class, defaultInstance);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return title_;
    }

    public UserPreferences() {
        this.mode_ = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow the MethodToInvoke order: memoized is-initialized get and set, build
        // message info, new instance, new builder and default instance.
        switch (method.ordinal()) {
            case 0:
                // Always reports the message as initialized, since 1 means true.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TextMessage.class, ""});
            case 3:
                return new UserPreferences();
            case 4:
                return new UserPreferencesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
