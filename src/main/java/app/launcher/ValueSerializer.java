package app.launcher;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Wraps an ObjectSerializer of kotlin.Unit so its descriptor and encoding are reused while decoding
 * always yields the single Unit instance.
 */
public final class ValueSerializer implements KSerializer {
    public static final ValueSerializer INSTANCE;
    public final ObjectSerializer generatedSerializer;

    static {
        INSTANCE = new ValueSerializer();
    }

    public ValueSerializer() {
        this.generatedSerializer = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // The decoded value is dropped but the call still has to run, so the decoder consumes the
        // object's encoding before Unit is returned.
        this.generatedSerializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.generatedSerializer.getDescriptor();
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Throws ClassCastException for anything other than a Unit.
        final Unit uc = (Unit) o;
        this.generatedSerializer.serialize(encoder, uc);
    }
}
