/*
 * Serializes Kotlin booleans for kotlinx.serialization under a primitive BOOLEAN descriptor named
 * kotlin.Boolean. A shared INSTANCE is provided, and serialize and deserialize hand the value
 * straight to the encoder's and decoder's boolean methods.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    public BooleanSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a Boolean: a null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        boolean booleanValue = (Boolean) value;
        encoder.encodeBoolean(booleanValue);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded primitive is boxed to Boolean on return.
        return decoder.decodeBoolean();
    }
}
