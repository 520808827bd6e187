/*
 * Protobuf lite message with two int fields and one string field. Its single shared default
 * instance is built and registered when the class loads.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessageBuilder> {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int version;
    private int revision;
    private String title;

    /**
     * Starts title as the empty string, so a fresh message never holds null there.
     */
    public SettingsMessage() {
        this.title = "";
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the protobuf lite method request, and any ordinal without a
        // case returns null.
        switch (method.ordinal()) {
            // Ordinal 0 answers the memoized initialization query with 1, meaning the message is
            // initialized.
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", FieldNames.name, ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        fields);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}
