/*
 * Protobuf-lite message with two optional fields, an int size and a long timestamp, whose presence
 * is tracked in bitField (bit 1 for size, bit 2 for timestamp). The static setters set the bit and
 * store the value. The has methods test the bits, and the getters return the raw field, which is
 * zero when unset. dynamicMethod answers the runtime's requests for instances, builders and schema
 * info.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage2 extends GeneratedMessageLite<ProtoMessage2, ProtoMessage2Builder> {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private int size;
    private long timestamp;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object arg0, Object arg1) {
        // The cases follow MethodToInvoke order: 0 reports the message as initialized, 2 builds
        // message info, 3 makes a new message, 4 a builder and 5 returns the default instance. Any
        // other ordinal gets null.
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoMessage2 protoMessage2 = DEFAULT_INSTANCE;
                return newMessageInfo(protoMessage2, "", objects);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setSize(ProtoMessage2 protoMessage2, int i) {
        // OR-ing keeps the timestamp bit, so a bitField of 2 becomes 3 after setting size.
        protoMessage2.bitField |= 1;
        protoMessage2.size = i;
    }

    public static void setTimestamp(ProtoMessage2 protoMessage2, long j) {
        protoMessage2.bitField |= 2;
        protoMessage2.timestamp = j;
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage2Builder newBuilder() {
        // Each builder is created from the shared default instance.
        return (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getSize() {
        return this.size;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasSize() {
        // This tests presence, not value: after setSize(m, 0), hasSize is true even though getSize
        // returns 0.
        return (this.bitField & 1) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }
}
