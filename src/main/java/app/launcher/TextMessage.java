/*
 * Protobuf-lite message with two string fields, name and value, both starting empty. A shared
 * default instance is registered at class load, and dynamicMethod answers the runtime's requests
 * for message info, new instances, builders and that default.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessageBuilder> {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String value = "";

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        TextMessage textMessage = new TextMessage();
        // DEFAULT_INSTANCE is assigned before registration, so getDefaultInstance and ordinal 5
        // return the registered object.
        DEFAULT_INSTANCE = textMessage;
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, textMessage);
    }
    
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke. 0 reports the initialized state as 1, 2 builds the
        // message info, 3 makes a new message, 4 makes a builder and 5 returns the default. 1 and
        // 6 (the parser) return null.
        int i2 = i.ordinal();
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new TextMessageBuilder();
            }
            return new TextMessage();
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
