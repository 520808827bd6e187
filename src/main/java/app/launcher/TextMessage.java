package app.launcher;

public final class TextMessage extends LiteMessage {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String value = "";

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        LiteMessage.registerDefaultInstance(TextMessage.class, textMessage);
    }
    
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new TypedCurveSpec(3, 0);
            }
            return new TextMessage();
        }
        return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
