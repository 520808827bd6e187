/*
 * Carries a purchase request holding one item key and converts it to and from
 * kotlinx.serialization formats under the element name license_type. The nested $serializer reads
 * elements by index into a local value and a bit mask of seen elements. It then passes both to the
 * mask-checking constructor, which rejects input without the key. Writing emits the one element
 * through the ItemKey serializer. Companion.serializer() and the static serializer() both return
 * the single INSTANCE built in the static block.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import app.launcher.ItemKey;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseRequest {
    public static final Companion Companion = new Companion();
    public final ItemKey licenseType;

    @Override
    public final String toString() {
        return "PurchaseRequest(licenseType=" + licenseType + ')';
    }

    @Override
    public final int hashCode() {
        return licenseType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseRequest)) {
            return false;
        } else {
            PurchaseRequest request = (PurchaseRequest) other;
            // Compares the keys by reference, so two requests are equal only when they hold the
            // same ItemKey object.
            return licenseType != request.licenseType ? false : true;
        }
    }

    /**
     * Used by deserialize: bit 0 of seen0 records whether license_type was read. For example,
     * seen0 = 0 fails the check and raises a missing-field error, while seen0 = 1 passes and
     * stores the key.
     */
    public PurchaseRequest(int seen0, ItemKey licenseType) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.licenseType = licenseType;
    }

    public PurchaseRequest(ItemKey licenseType) {
        this.licenseType = licenseType;
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return PurchaseRequest.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Element serializers in descriptor index order; index 0 must match the ItemKey
            // serializer used in deserialize and serialize.
            return new KSerializer[]{ItemKey.Companion.serializer()};
        }

        @Override
        public PurchaseRequest deserialize(Decoder decoder) {
            boolean decoding = true;
            int seen = 0;

            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The result is not used: elements are always read by index.
            input.decodeSequentially();
            Object licenseType = null;
            while (decoding) {
                // Each pass asks the format for the next element index and -1 ends the object, so
                // element order in the input does not matter. A repeated license_type decodes
                // again with the earlier value passed in, and the mask stays 1.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        licenseType = input.decodeSerializableElement(serialDesc, 0, ItemKey.Companion.serializer(), licenseType);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // The cast may pass null when the key never arrived, but then seen is 0 and the
            // constructor throws before storing it.
            return new PurchaseRequest(seen, (ItemKey) licenseType);
        }

        public void serialize(Encoder encoder, PurchaseRequest value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeSerializableElement(serialDesc, 0, ItemKey.Companion.serializer(), value.licenseType);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PurchaseRequest) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is assigned before the descriptor is built with this serializer. The
            // element count 1 must equal the number of addElement calls.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PurchaseRequest", serializer, 1);
            // false marks the element as required, matching the constructor's mask check.
            serialDescriptor.addElement("license_type", false);
            descriptor = serialDescriptor;
        }
    }

    /** The serializer as Kotlin callers name it (`PurchaseRequest.serializer()`). */
    @SuppressWarnings("unchecked")
    public static KSerializer<PurchaseRequest> serializer() {
        return (KSerializer<PurchaseRequest>) (KSerializer) $serializer.INSTANCE;
    }
}
