/*
 * Holds one string, takeoutUrl, and converts it to and from a structured format with
 * kotlinx.serialization. Decoding runs through the nested serializer, which collects the field and
 * a bitmask of the elements it met, then passes both to the only constructor, and that constructor
 * rejects input where takeoutUrl was absent. Encoding writes the field back as element 0, and
 * Companion.serializer() returns the single serializer instance.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TakeoutRequestOkResponse {
    public static final Companion Companion = new Companion();
    /**
     * Set only by the mask constructor from a decoded string element; the constructor throws
     * rather than finish with it unassigned.
     */
    public final String takeoutUrl;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TakeoutRequestOkResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.takeoutUrl, ((TakeoutRequestOkResponse) other).takeoutUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the single field that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public final int hashCode() {
        return this.takeoutUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "TakeoutRequestOkResponse(takeoutUrl=" + this.takeoutUrl + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One element at index 0; deserialize, serialize and bit 1 of the constructor's mask
            // all refer to that index, and the false flag marks it as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.TakeoutRequestOkResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("takeoutUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entry 0 serializes element 0, so this array must follow the addElement order of the
            // descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads element indices until the decoder reports -1, setting bit 1 of seen when
         * takeoutUrl arrives, and any other index throws UnknownFieldException. Input holding
         * takeoutUrl gives seen = 1, while an empty structure leaves seen at 0 and takeoutUrl
         * null, which the constructor turns into a missing-field error.
         */
        @Override
        public TakeoutRequestOkResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not used: elements are always read by index.
            compositeDecoder.decodeSequentially();
            String takeoutUrl = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    takeoutUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new TakeoutRequestOkResponse(seen, takeoutUrl);
        }

        /**
         * Writes takeoutUrl unconditionally because the element is required and has no default to
         * omit.
         */
        public void serialize(Encoder encoder, TakeoutRequestOkResponse takeoutRequestOkResponse) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
            structuredEncoder.encodeStringElement(serialDescriptor, 0, takeoutRequestOkResponse.takeoutUrl);
            structuredEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TakeoutRequestOkResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The first argument is the seen mask from deserialize. Mask 1 stores the string; mask 0 goes
     * to throwMissingFieldException with the required mask 1 and the descriptor, so the absent
     * field can be named.
     */
    public TakeoutRequestOkResponse(int i, String takeoutUrl) {
        if ((i & 1) != 0) {
            this.takeoutUrl = takeoutUrl;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // This is reached only if throwMissingFieldException returns. Throwing null then raises a
            // NullPointerException, so the constructor never completes with takeoutUrl unassigned.
            throw null;
        }
    }

    // What the data request's dialog shows: the address the user's data can be fetched from.
    public final String getMessage() {
        // Returns the same value as the public takeoutUrl field.
        return this.takeoutUrl;
    }
}
