/*
 * Holds an SKU string and an app version string for a request, serialized through
 * kotlinx.serialization as two required elements named sku and appVersion. The nested serializer
 * singleton reads the elements in any order and tracks which ones arrived in a bit mask. The
 * three-argument constructor checks that mask before storing the values. Encoding writes both
 * elements in index order. Code that builds a request directly uses the one-argument constructor,
 * which fills appVersion with a fixed string. The Companion returns the shared serializer.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CheckSkuRequest {
    public final String sku;
    public final String appVersion;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Two string serializers, matching indexes 0 and 1 of the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public CheckSkuRequest deserialize(Decoder decoder) {
            boolean reading = true;
            int index;
            // bit mask of the fields read so far
            int seen = 0;
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            String sku = null;
            String appVersion = null;

            while (reading) {
                // Returns the index of the next element, or -1 once the structure is exhausted;
                // elements may arrive in any order.
                index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index == 0) {
                    sku = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                if (index == 1) {
                    // If the same element appears twice, the later value overwrites the earlier
                    // one and the mask bit stays set.
                    appVersion = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                }

                // Unrecognized indexes abort decoding rather than being skipped.
                throw new UnknownFieldException(index);
            }

            input.endStructure(descriptor);
            // Example: when only sku is present, seen = 1, so construction throws and names
            // appVersion as missing.
            return new CheckSkuRequest(seen, sku, appVersion);
        }

        public void serialize(Encoder encoder, CheckSkuRequest request) {
            final SerialDescriptor descriptor;
            descriptor = getDescriptor();
            final CompositeEncoder output;
            output = encoder.beginStructure(descriptor);
            // sku goes at index 0 and appVersion at index 1, matching the order of the descriptor.
            output.encodeStringElement(descriptor, 0, request.sku);
            output.encodeStringElement(descriptor, 1, request.appVersion);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (CheckSkuRequest) o);
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            final CheckSkuRequest.$serializer serializer = new CheckSkuRequest.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor;
            // The element count 2 must match the addElement calls; each false flag makes that
            // element required, which the mask check then enforces.
            generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CheckSkuRequest", serializer, 2);
            generatedDescriptor.addElement("sku", false);
            generatedDescriptor.addElement("appVersion", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return CheckSkuRequest.$serializer.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        return "CheckSkuRequest(sku=" + this.sku + ", appVersion=" + this.appVersion + ')';
    }

    /**
     * This constructor always sets appVersion to the constant "909", so requests built this way
     * differ in equals and hashCode only by sku.
     */
    public CheckSkuRequest(String sku){
        this.sku = sku;
        this.appVersion = "909";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckSkuRequest)) return false;
        CheckSkuRequest request = (CheckSkuRequest) other;
        if (!Intrinsics.areEqual(this.sku, request.sku)) return false;
        if (!Intrinsics.areEqual(this.appVersion, request.appVersion)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with multiplier 31: the sku hash times 31, plus the appVersion
        // hash.
        int result = this.sku.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        return result;
    }

    public CheckSkuRequest(int seen, String sku, String appVersion) {
        // both fields are required
        if (3 == (3 & seen)) {
            this.sku = sku;
            this.appVersion = appVersion;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, CheckSkuRequest.$serializer.INSTANCE.getDescriptor());
        throw null;
    }
}
