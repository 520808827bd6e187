/*
 * Protobuf-lite message that holds one int value with a presence bit. setValue writes the field
 * directly and stores one less than its argument. dynamicMethod serves the protobuf runtime's
 * requests for instances, builders and message info.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class PreferenceMessage extends GeneratedMessageLite<PreferenceMessage, PreferenceMessageBuilder> {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private int bitField;
    private int value;

    static {
        GeneratedMessageLite.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    public static void setValue(PreferenceMessage prefMsg, int value) {
        // The stored value is offset by one. For example, setValue(msg, 3) stores 2 and sets bit 0
        // of bitField.
        prefMsg.value = value - 1;
        prefMsg.bitField |= 1;
    }

    public static PreferenceMessageBuilder newBuilder() {
        return (PreferenceMessageBuilder) PreferenceMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static PreferenceMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // This follows the same dispatch as other lite messages: initialized flag, message info,
        // new instance, builder and default instance. It differs in that
        // PreferenceValueVerifier.INSTANCE is passed among the message-info objects.
        int i2 = method.ordinal();
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PreferenceValueVerifier.INSTANCE});
        }
        if (i2 == 3) {
            return new PreferenceMessage();
        }
        if (i2 == 4) {
            return new PreferenceMessageBuilder();
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
