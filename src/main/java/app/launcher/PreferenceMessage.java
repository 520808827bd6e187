package app.launcher;

public final class PreferenceMessage extends ProtoMessage {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private int bitField;
    private int value;

    static {
        ProtoMessage.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    public static void setValue(PreferenceMessage prefMsg, int value) {
        prefMsg.value = value - 1;
        prefMsg.bitField |= 1;
    }

    public static PreferenceMessageBuilder newBuilder() {
        return (PreferenceMessageBuilder) (ProtoMessageBuilder) PreferenceMessage.DEFAULT_INSTANCE.dynamicMethod(5);
    }

    public static PreferenceMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PreferenceValueVerifier.INSTANCE});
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
