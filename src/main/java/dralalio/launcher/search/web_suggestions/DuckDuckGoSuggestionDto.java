/*
 * Maps one suggestion object, whose only field is the key "phrase", to a DuckDuckGoSuggestionDto
 * and back. Companion.serializer() hands out the single Serializer. Its descriptor names that one
 * element at index 0, which deserialize and serialize both use: deserialize loops over the indices
 * the decoder reports, and serialize writes the text back under the same key.
 */
package dralalio.launcher.search.web_suggestions;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * One entry of DuckDuckGo's suggestion answer, {"phrase": ...} (the field b.CallbackFunction kind 0 reads);
 * its serializer is written out by hand since the build runs no serialization plugin.
 */
public final class DuckDuckGoSuggestionDto {
    public static final Companion Companion = new Companion();
    /**
     * Never null when built by the serializer, which rejects input that lacks the phrase.
     */
    public final String text;

    public DuckDuckGoSuggestionDto(String text) {
        this.text = text;
    }

    public static final class Companion {
        public final KSerializer<DuckDuckGoSuggestionDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    private static final class Serializer implements KSerializer<DuckDuckGoSuggestionDto> {
        static final Serializer INSTANCE = new Serializer();
        /**
         * Built once for the single serializer; its one element, "phrase", is a required String at
         * index 0.
         */
        private final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(
                "dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionDto", new SerialDescriptor[0], builder -> {
                    builder.element("phrase", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(),
                            Collections.emptyList(), false);
                    return Unit.INSTANCE;
                });

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DuckDuckGoSuggestionDto deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String text = null;
            while (true) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // Only index 0 exists, so any other index means the decoder reported an element
                // the descriptor doesn't have, and decoding stops.
                if (index != 0) {
                    throw new SerializationException("Unexpected index " + index);
                }
                // Each time index 0 comes, its value replaces the one taken before.
                text = composite.decodeStringElement(descriptor, 0);
            }
            composite.endStructure(descriptor);
            // An object without the key, such as {}, leaves the loop with text still null and is
            // rejected here, so no entry is made without a text.
            if (text == null) {
                throw new SerializationException("Field 'phrase' is required");
            }
            return new DuckDuckGoSuggestionDto(text);
        }

        @Override
        public void serialize(Encoder encoder, DuckDuckGoSuggestionDto value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeStringElement(descriptor, 0, value.text);
            composite.endStructure(descriptor);
        }
    }
}
