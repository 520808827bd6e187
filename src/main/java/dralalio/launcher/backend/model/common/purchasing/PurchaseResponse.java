/*
 * Holds the checkout URL returned for a purchase and maps it to and from kotlinx.serialization
 * formats as the string element checkout_url. Decoding in $serializer collects the string and a
 * bit mask of seen elements, and the mask-checking constructor rejects input without the URL.
 * Encoding writes the one string element. Both serializer() accessors return the single INSTANCE
 * created in the static block.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StringUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseResponse {
    public static final Companion Companion = new Companion();
    public final String checkoutUrl;

    @Override
    public final String toString() {
        return "PurchaseResponse(checkoutUrl=" + checkoutUrl + ')';
    }

    @Override
    public final int hashCode() {
        return checkoutUrl.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseResponse)) {
            return false;
        } else {
            PurchaseResponse response = (PurchaseResponse) other;
            // Unlike PurchaseRequest, the URL is compared through StringUtils.areEqual rather than
            // by reference.
            return !StringUtils.areEqual(checkoutUrl, response.checkoutUrl) ? false : true;
        }
    }

    /**
     * Bit 0 of seen0 means checkout_url was decoded. With seen0 = 1 the URL is stored; with 0 a
     * missing-field error carrying the descriptor is raised.
     */
    public PurchaseResponse(int seen0, String checkoutUrl) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.checkoutUrl = checkoutUrl;
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return PurchaseResponse.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index 0 is a plain string serializer, matching decodeStringElement and
            // encodeStringElement below.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public PurchaseResponse deserialize(Decoder decoder) {
            boolean decoding = true;
            int seen = 0;

            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The result is not used: elements are always read by index.
            input.decodeSequentially();
            String checkoutUrl = null;
            while (decoding) {
                // Reads element indexes until -1. Element 0 is decoded as a string and sets the
                // mask, and any other index throws UnknownFieldException. A repeated checkout_url
                // overwrites the earlier value.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        checkoutUrl = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // For an empty object seen stays 0, so the constructor throws before the null URL is
            // stored.
            return new PurchaseResponse(seen, checkoutUrl);
        }

        public void serialize(Encoder encoder, PurchaseResponse value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writes only element 0; because the descriptor marks it required, every encoded
            // response carries checkout_url.
            output.encodeStringElement(serialDesc, 0, value.checkoutUrl);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PurchaseResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The instance is published first, so the descriptor built with it and both
            // serializer() accessors share one serializer. The element count 1 must match the
            // single addElement call.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PurchaseResponse", serializer, 1);
            // false makes checkout_url required.
            serialDescriptor.addElement("checkout_url", false);
            descriptor = serialDescriptor;
        }
    }

    /** The serializer as Kotlin callers name it (`PurchaseResponse.serializer()`). */
    @SuppressWarnings("unchecked")
    public static KSerializer<PurchaseResponse> serializer() {
        return (KSerializer<PurchaseResponse>) (KSerializer) $serializer.INSTANCE;
    }
}
