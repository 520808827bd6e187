package app.launcher;

public final class GeneratedMessage2 extends GeneratedMessage {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    private String value;
    private int flags;
    private long lastPromptTime;

    public static GeneratedMessage2 getDefaultInstance() {
        return GeneratedMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return new MessageSchemaInfo(GeneratedMessage2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new GeneratedMessage2();
            }
            case 4: {
                return new InstanceBuilder();
            }
            case 5: {
                return GeneratedMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new GeneratedMessage2();
        GeneratedMessage.registerDefaultInstance(GeneratedMessage2.class, GeneratedMessage2.DEFAULT_INSTANCE);
    }

    public GeneratedMessage2() {
        this.value = "";
    }

}
