package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The message {@link FallbackItem} builds (protobuf-lite). No file reads or sets its fields, so it has none: an
 * empty message.
 */
public final class FallbackDefaults extends GeneratedMessageLite<FallbackDefaults, FallbackItem> {
    private static final FallbackDefaults DEFAULT_INSTANCE;

    static {
        FallbackDefaults instance = new FallbackDefaults();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FallbackDefaults.class, instance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // No fields: syntax flags 0, field count 0.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new FallbackDefaults();
            case NEW_BUILDER:
                return new FallbackItem();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FallbackDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
