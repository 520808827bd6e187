/*
 * Serializes the pricing reply as an object with one required element, overview, a list of
 * PriceEntry. A single list serializer, built on PriceEntry's $serializer instance, backs the
 * descriptor, decoding and encoding alike. Decoding reads elements until DECODE_DONE and fails
 * when overview never arrived; encoding writes the list at index 0.
 */
package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The backend's answer to `external-purchases/pricing`: the prices on offer for the request's language and country. */
class PricingOverviewResponse(@JvmField val overview: List<PriceEntry>) {
    override fun equals(other: Any?): Boolean = other is PricingOverviewResponse && other.overview == overview

    override fun hashCode(): Int = overview.hashCode()

    override fun toString(): String = "PricingOverviewResponse(overview=$overview)"

    companion object {
        fun serializer(): KSerializer<PricingOverviewResponse> = Serializer
    }

    private object Serializer : KSerializer<PricingOverviewResponse> {
        /**
         * PriceEntry.$serializer.INSTANCE is cast to KSerializer<PriceEntry> so ListSerializer
         * yields a typed list serializer; the cast is unchecked, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        private val overviewSerializer = ListSerializer(PriceEntry.`$serializer`.INSTANCE as KSerializer<PriceEntry>)

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PricingOverviewResponse") {
                // The element's descriptor comes from the list serializer, so overview is
                // described as that list.
                element("overview", overviewSerializer.descriptor)
            }

        override fun deserialize(decoder: Decoder): PricingOverviewResponse = decoder.decodeStructure(descriptor) {
            var overview: List<PriceEntry>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each entry is decoded by PriceEntry's serializer inside the list; an empty
                    // JSON array gives an empty list, which passes the required check below.
                    0 -> overview = decodeSerializableElement(descriptor, 0, overviewSerializer)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            PricingOverviewResponse(overview ?: throw SerializationException("Field 'overview' is required"))
        }

        override fun serialize(encoder: Encoder, value: PricingOverviewResponse) = encoder.encodeStructure(descriptor) {
            // Writes the whole list under index 0 with the same serializer decoding uses.
            encodeSerializableElement(descriptor, 0, overviewSerializer, value.overview)
        }
    }
}
