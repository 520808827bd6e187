package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A protobuf-lite message whose builder is TypedCurveSpec kind 7. No file reads or sets its fields, so it has none:
 * an empty message.
 */
public final class DefaultTaggedMessage extends GeneratedMessageLite {
    private static final DefaultTaggedMessage DEFAULT_INSTANCE;

    static {
        DefaultTaggedMessage instance = new DefaultTaggedMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DefaultTaggedMessage.class, instance);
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
                return new DefaultTaggedMessage();
            case NEW_BUILDER:
                return new TypedCurveSpec(7, (BuilderTag) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultTaggedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
