/*
 * Holds a free-trial offer made of a required claim and an optional eligibility flag, with
 * value-style equality, hashing and text form, plus a serializer that maps it to and from a
 * two-element structure. Decoding reads elements by index in any order and records which ones
 * arrived in a bit mask. It hands that mask to the constructor, which rejects input lacking the
 * claim and leaves the flag null when it was absent. Encoding writes the claim always and the flag
 * only when non-null, so an absent flag comes back as null.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.CoroutineUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FreeTrialOffer {
    /**
     * Callers reach the serializer through Companion.serializer(), which returns the single
     * $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final FreeTrialClaim claim;
    public final Boolean eligible;

    @Override
    public final int hashCode() {
        // Mixes the claim's value field with the flag's hash, a null flag counting as 0; for
        // example value 3 with a null flag gives 93.
        int code = claim.value * 31;
        Boolean bool = eligible;
        return code + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "FreeTrialOffer(claim=" + claim + ", eligible=" + eligible + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreeTrialOffer)) {
            return false;
        }
        FreeTrialOffer freeTrialOffer = (FreeTrialOffer) obj;
        if (CoroutineUtils.areEqual(claim, freeTrialOffer.claim) && CoroutineUtils.areEqual(eligible, freeTrialOffer.eligible)) {
            return true;
        }
        return false;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block; its element order fixes the indexes used by
         * childSerializers, deserialize, serialize and the mask bits.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Listed in element order: index 0 is the claim, index 1 the flag wrapped so it
            // accepts null.
            return new KSerializer[]{FreeTrialClaim.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.FreeTrialOffer", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("claim", false);
            // Marked optional so input may omit it, while the claim is required; the constructor
            // enforces this through the mask.
            pluginGeneratedSerialDescriptor.addElement("eligible", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public FreeTrialOffer deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            FreeTrialClaim freeTrialClaim = null;
            Boolean eligible = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                // An index of -1 ends the loop; a repeated element overwrites the earlier value,
                // which is passed in as the previous value.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        eligible = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, eligible);
                        mask |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    freeTrialClaim = (FreeTrialClaim) beginStructure.decodeSerializableElement(descriptor, 0, FreeTrialClaim.$serializer.INSTANCE, freeTrialClaim);
                    // Mask bit value 1 records the claim, bit value 2 the flag.
                    mask |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            return new FreeTrialOffer(mask, freeTrialClaim, eligible);
        }

        public void serialize(Encoder encoder, FreeTrialOffer freeTrialOffer) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeSerializableElement(descriptor, 0, FreeTrialClaim.$serializer.INSTANCE, freeTrialOffer.claim);
            Boolean eligible = freeTrialOffer.eligible;
            // the optional field is written only when present
            if (eligible != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, eligible);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface method to the typed overload; any other argument type
            // fails with ClassCastException.
            serialize(encoder, (FreeTrialOffer) obj);
        }
    }

    /**
     * Called by deserialize with the mask of seen elements: mask 1 keeps the claim and forces
     * eligible to null even if a value was passed, mask 3 keeps both, and mask 2 lacks bit 1 and
     * fails.
     */
    public FreeTrialOffer(int mask, FreeTrialClaim claim, Boolean eligible) {
        if (1 == (mask & 1)) {
            this.claim = claim;
            if ((mask & 2) == 0) {
                this.eligible = null;
            } else {
                this.eligible = eligible;
            }
        } else {
            // Reports the missing required element named by required mask 1; the throw after it
            // only closes the path, so the final fields need no assignment there.
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
