/*
 * Holds a single int claim value and its kotlinx.serialization serializer, the nested $serializer
 * singleton. Decoding walks the structure's element indices, records in a bit mask whether element
 * 0 was read, and passes the mask with the value to the two-argument constructor, which rejects
 * input without it. Encoding opens the structure, writes the int at index 0 and closes it.
 * Equality and hashing go by the value alone.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The free trial a FreeTrialOffer claims: one required int, compared by value (its hash is the
 * value itself, which FreeTrialOffer's hashCode reads directly).
 */
public final class FreeTrialClaim {
    public final int value;

    /**
     * The decoder's constructor: mask bit 1 says value was read; without it this throws.
     */
    public FreeTrialClaim(int mask, int value) {
        if (1 != (mask & 1)) {
            // Compares the mask seen against the required mask 1 and throws, using the descriptor
            // to name the missing field.
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // The value is its own hash: equal claims have equal values, so they hash alike.
        return value;
    }

    @Override
    public final String toString() {
        return "FreeTrialClaim(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FreeTrialClaim && value == ((FreeTrialClaim) obj).value;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // One element, so the descriptor is sized 1; the static block runs after INSTANCE is
            // set, which the descriptor references.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.FreeTrialClaim", INSTANCE, 1);
            // false marks value as not optional, so it must be present in the input.
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Element 0's serializer, in the order the descriptor declares its elements.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public FreeTrialClaim deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // value stays 0 and mask 0 until element 0 is read; e.g. input {} ends with mask 0 and
            // the constructor throws, while {"value":3} gives mask 1 and value 3.
            int value = 0;
            int mask = 0;
            while (true) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                if (index != 0) {
                    // Index 0 is the only declared element, so any other index is an unknown
                    // field.
                    throw new UnknownFieldException(index);
                }
                value = beginStructure.decodeIntElement(descriptor, 0);
                mask |= 1;
            }
            // endStructure follows the loop so the decoder leaves the object it opened.
            beginStructure.endStructure(descriptor);
            return new FreeTrialClaim(mask, value);
        }

        public void serialize(Encoder encoder, FreeTrialClaim claim) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeIntElement(descriptor, 0, claim.value);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FreeTrialClaim) obj);
        }
    }
}
