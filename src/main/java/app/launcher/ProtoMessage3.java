/*
 * Protobuf-lite message holding a mode, a payload and an extra submessage, with one shared default
 * instance that seeds builders and parsing. The static setters write a field and record its
 * presence in bitField. parseFrom reads bytes into a new message and turns malformed-input
 * failures into InvalidProtocolBufferException.
 */
package app.launcher;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

public final class ProtoMessage3 extends GeneratedMessageLite<ProtoMessage3, ProtoMessage3Builder> {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private ExtraMessage extra;
    private int mode;
    private PayloadMessage payload;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage3 parseFrom(byte[] bytes, ExtensionRegistryLite registry) {
        try {
            ProtoMessage3 message = DEFAULT_INSTANCE;
            try {
                return GeneratedMessageLite.parseFrom(message, bytes, registry);
            } catch (InvalidProtocolBufferException invalidProtocol) {
                throw invalidProtocol;
            } catch (UninitializedMessageException uninitialized2) {
                throw new InvalidProtocolBufferException(uninitialized2.getMessage());
            } catch (IndexOutOfBoundsException e) {
                throw new InvalidProtocolBufferException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports the message as
        // initialized, 2 supplies the field schema, 3 and 4 create a message and a builder, and 5
        // returns the default.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setMode(ProtoMessage3 protoMessage3, int i) {
        // Stores one less than the argument, so setMode(m, 3) keeps 2 and sets bit 0 of bitField.
        protoMessage3.mode = i - 1;
        protoMessage3.bitField |= 1;
    }

    public static void setPayload(ProtoMessage3 protoMessage3, PayloadMessage payload) {
        protoMessage3.payload = payload;
        // Bit 1 of bitField marks the payload as present.
        protoMessage3.bitField |= 2;
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
