package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A protobuf-lite message whose builder is TypedCurveSpec kind 3. No file reads or sets its fields, so it has none:
 * an empty message.
 */
public final class TypeThreeMessage extends GeneratedMessageLite {
    private static final TypeThreeMessage DEFAULT_INSTANCE;

    static {
        TypeThreeMessage instance = new TypeThreeMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TypeThreeMessage.class, instance);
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
                return new TypeThreeMessage();
            case NEW_BUILDER:
                return new TypedCurveSpec(3, 0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TypeThreeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
