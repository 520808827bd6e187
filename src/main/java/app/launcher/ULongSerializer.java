/*
 * Serializes UnsignedLong values as an inline wrapper around a plain long under the serial name
 * kotlin.ULong. Both directions use encodeInline or decodeInline with the same descriptor, so the
 * raw long is written and read back unchanged. For example, UnsignedLong(5) is written as long 5
 * and read back as UnsignedLong(5).
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
    public static final SingleFieldSerialDescriptor descriptor;
    public static final ULongSerializer INSTANCE = new ULongSerializer();

    static {
        LongSerializer object = LongSerializer.INSTANCE;
        // Built once during class initialization from the serial name and LongSerializer.
        descriptor = ServiceLocator.createDescriptor("kotlin.ULong", object);
    }

    public final Object deserialize(Decoder decoder) {
        long value = decoder.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(value);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        // Anything other than an UnsignedLong fails this cast with a ClassCastException.
        long value = ((UnsignedLong) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
