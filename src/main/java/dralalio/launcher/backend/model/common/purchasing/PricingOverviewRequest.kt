/*
 * Serializes the pricing request's language as a language-tag string and its country as an
 * optional, nullable string. Decoding turns the tag into a Locale with Locale.forLanguageTag and
 * requires it; country may be absent or null and then stays null. Encoding writes the tag from
 * toLanguageTag and leaves country out when it is null, so such a request decodes back with a null
 * country.
 */
package dralalio.launcher.backend.model.common.purchasing

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * What the backend's `external-purchases/pricing` call prices for: the user's language (as a BCP 47 tag) and
 * country (null when unknown).
 */
class PricingOverviewRequest(@JvmField val language: Locale, @JvmField val country: String?) {
    override fun equals(other: Any?): Boolean =
        other is PricingOverviewRequest && other.language == language && other.country == country

    /**
     * A null country adds 0, matching equals, which treats two null countries as equal.
     */
    override fun hashCode(): Int = language.hashCode() * 31 + (country?.hashCode() ?: 0)

    override fun toString(): String = "PricingOverviewRequest(language=$language, country=$country)"

    companion object {
        fun serializer(): KSerializer<PricingOverviewRequest> = Serializer
    }

    private object Serializer : KSerializer<PricingOverviewRequest> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PricingOverviewRequest") {
                element<String>("language")
                // Optional, so input without country is accepted and the field stays null.
                element<String?>("country", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): PricingOverviewRequest = decoder.decodeStructure(descriptor) {
            var language: String? = null
            var country: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> language = decodeStringElement(descriptor, 0)
                    // Through the nullable serializer, so an explicit null decodes as well as a
                    // string.
                    1 -> country = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            PricingOverviewRequest(
                Locale.forLanguageTag(language ?: throw SerializationException("Field 'language' is required")),
                country,
            )
        }

        override fun serialize(encoder: Encoder, value: PricingOverviewRequest) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.language.toLanguageTag())
            // Skipping the element rather than encoding null relies on its optional flag in the
            // descriptor.
            if (value.country != null) {
                encodeStringElement(descriptor, 1, value.country)
            }
        }
    }
}
