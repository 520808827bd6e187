package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The default dispatcher's config message (protobuf-lite); {@link DefaultDispatcher} is its builder. No file
 * reads or sets its fields, so it has none: an empty message.
 */
public final class DefaultDispatcherConfig extends GeneratedMessageLite<DefaultDispatcherConfig, DefaultDispatcher> {
    private static final DefaultDispatcherConfig DEFAULT_INSTANCE;

    static {
        DefaultDispatcherConfig instance = new DefaultDispatcherConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DefaultDispatcherConfig.class, instance);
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
                return new DefaultDispatcherConfig();
            case NEW_BUILDER:
                return new DefaultDispatcher();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultDispatcherConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
