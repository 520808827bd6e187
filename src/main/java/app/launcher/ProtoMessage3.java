package app.launcher;

import com.google.android.gms.internal.play_billing.zzci;
import com.google.android.gms.internal.play_billing.zzef;

import java.io.IOException;

public final class ProtoMessage3 extends ProtoMessage {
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
        return (ProtoMessage3Builder) DEFAULT_INSTANCE.dispatch(5);
    }

    public static ProtoMessage3 parseFrom(byte[] bytes, RegistryLite registry) {
        try {
            ProtoMessage message = DEFAULT_INSTANCE;
            int length = bytes.length;
            ProtoMessage message2 = (ProtoMessage) message.dispatch(4);
            try {
                Schema schema = SchemaRegistry.INSTANCE.schemaFor(message2.getClass());
                schema.mergeFrom(message2, bytes, 0, length, new RegistryAdapter(registry));
                schema.makeImmutable(message2);
                if (message2.isInitialized()) {
                    return (ProtoMessage3) message2;
                }
                zzef uninitialized = new zzef();
                throw new zzci(uninitialized.getMessage());
            } catch (zzci invalidProtocol) {
                throw invalidProtocol;
            } catch (zzef uninitialized2) {
                throw new zzci(uninitialized2.getMessage());
            } catch (IOException ioException) {
                if (ioException.getCause() instanceof zzci) {
                    throw ((zzci) ioException.getCause());
                }
                throw new zzci(ioException);
            } catch (IndexOutOfBoundsException e) {
                throw zzci.CKOcHArFmTEfSF7xXodPLpsX0nA();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setMode(ProtoMessage3 protoMessage3, int i) {
        protoMessage3.mode = i - 1;
        protoMessage3.bitField |= 1;
    }

    public static void setPayload(ProtoMessage3 protoMessage3, PayloadMessage payload) {
        protoMessage3.payload = payload;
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
