/*
 * Serializes the customer-portal reply, an object with a single required string element,
 * portalUrl, at index 0. Decoding reads elements until the decoder reports DECODE_DONE and builds
 * the response only when portalUrl arrived; encoding writes that one element.
 */
package dralalio.launcher.backend.model.common.purchasing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The backend's answer to `external-purchases/customer-portal`: the address of the account's customer portal. */
class CustomerPortalResponse(@JvmField val portalUrl: String) {
    override fun equals(other: Any?): Boolean = other is CustomerPortalResponse && other.portalUrl == portalUrl

    /**
     * Hashes only portalUrl, the one field equals compares.
     */
    override fun hashCode(): Int = portalUrl.hashCode()

    override fun toString(): String = "CustomerPortalResponse(portalUrl=$portalUrl)"

    companion object {
        fun serializer(): KSerializer<CustomerPortalResponse> = Serializer
    }

    private object Serializer : KSerializer<CustomerPortalResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.CustomerPortalResponse") {
                element<String>("portalUrl")
            }

        override fun deserialize(decoder: Decoder): CustomerPortalResponse = decoder.decodeStructure(descriptor) {
            var portalUrl: String? = null
            // Any index but 0 throws; a repeated portalUrl keeps its last value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> portalUrl = decodeStringElement(descriptor, 0)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // A null here means the element never arrived, e.g. an empty object {} fails with
            // Field 'portalUrl' is required.
            CustomerPortalResponse(portalUrl ?: throw SerializationException("Field 'portalUrl' is required"))
        }

        /**
         * Writes portalUrl at index 0, the single element the descriptor declares, so decoding
         * reads back what this writes.
         */
        override fun serialize(encoder: Encoder, value: CustomerPortalResponse) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.portalUrl)
        }
    }
}
