package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A protobuf-lite message whose builder is TypedCurveSpec kind 1. No file reads or sets its fields, so it has none:
 * an empty message.
 */
public final class TypeOneMessage extends GeneratedMessageLite {
    private static final TypeOneMessage DEFAULT_INSTANCE;

    static {
        TypeOneMessage instance = new TypeOneMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TypeOneMessage.class, instance);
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
                return new TypeOneMessage();
            case NEW_BUILDER:
                return new TypedCurveSpec(1);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TypeOneMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
