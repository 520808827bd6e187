package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The Pro license type a purchase is made for (ActionLambda's reference names it
 * {@code ProLicenseType}). It goes over the wire as its name, a plain string, and is compared by
 * that name.
 */
public final class ItemKey {
    public static final Companion Companion = new Companion();
    private final String name;

    public ItemKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ItemKey && name.equals(((ItemKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    static final class Serializer implements KSerializer<ItemKey> {
        static final Serializer INSTANCE = new Serializer();
        private static final SerialDescriptor descriptor = ContinuationUtils.descriptorFor("dralalio.launcher.backend.model.common.purchasing.ProLicenseType");

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ItemKey value) {
            encoder.encodeString(value.name);
        }

        @Override
        public ItemKey deserialize(Decoder decoder) {
            return new ItemKey(decoder.decodeString());
        }
    }
}
