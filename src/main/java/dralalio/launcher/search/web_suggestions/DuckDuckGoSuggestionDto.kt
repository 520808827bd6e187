package dralalio.launcher.search.web_suggestions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * One entry of DuckDuckGo's suggestion answer, `{"phrase": ...}` (the same field SuggestionRequestTask
 * reads); its serializer is written out by hand since the build runs no serialization plugin.
 */
class DuckDuckGoSuggestionDto(@JvmField val text: String) {

    companion object {
        @JvmStatic
        fun serializer(): KSerializer<DuckDuckGoSuggestionDto> = Serializer
    }

    private object Serializer : KSerializer<DuckDuckGoSuggestionDto> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionDto") {
                element<String>("phrase")
            }

        override fun deserialize(decoder: Decoder): DuckDuckGoSuggestionDto = decoder.decodeStructure(descriptor) {
            var text: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> text = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            DuckDuckGoSuggestionDto(text ?: throw SerializationException("Field 'phrase' is required"))
        }

        override fun serialize(encoder: Encoder, value: DuckDuckGoSuggestionDto) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.text)
        }
    }
}
