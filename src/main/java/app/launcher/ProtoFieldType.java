package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite message that is the element type of ProtoMessageLite's repeated state field. No file reads or sets its fields, so it has none:
 * an empty message.
 */
public final class ProtoFieldType extends GeneratedMessageLite<ProtoFieldType, ProtoFieldType.Builder> {
    private static final ProtoFieldType DEFAULT_INSTANCE;

    static {
        ProtoFieldType instance = new ProtoFieldType();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoFieldType.class, instance);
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
                return new ProtoFieldType();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoFieldType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The message's builder. */
    public static final class Builder extends GeneratedMessageLite.Builder<ProtoFieldType, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
