package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Wraps the shared SingletonSerializer so its descriptor and encoding are reused while decoding
 * always yields the single UnitResult instance.
 */
public final class ValueSerializer implements KSerializer {
    public static final ValueSerializer INSTANCE;
    public final SingletonSerializer generatedSerializer;

    static {
        INSTANCE = new ValueSerializer();
    }

    public ValueSerializer() {
        this.generatedSerializer = new SingletonSerializer();
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // The decoded value is dropped but the call still has to run, so the decoder consumes the
        // object's encoding before UnitResult is returned.
        this.generatedSerializer.deserialize(decoder);
        return UnitResult.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.generatedSerializer.getDescriptor();
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Throws ClassCastException for anything other than a UnitResult.
        final UnitResult uc = (UnitResult) o;
        this.generatedSerializer.serialize(encoder, uc);
    }
}
