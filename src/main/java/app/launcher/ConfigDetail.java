package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * ConfigMessage's `detail` sub-message (protobuf-lite). No file reads or sets its fields, so it has none: an empty message.
 */
public final class ConfigDetail extends GeneratedMessageLite<ConfigDetail, ConfigDetail.Builder> {
    private static final ConfigDetail DEFAULT_INSTANCE;

    static {
        ConfigDetail instance = new ConfigDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigDetail.class, instance);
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
                return new ConfigDetail();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The message's builder. */
    public static final class Builder extends GeneratedMessageLite.Builder<ConfigDetail, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
