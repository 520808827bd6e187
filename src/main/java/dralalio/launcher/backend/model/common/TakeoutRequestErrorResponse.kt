package dralalio.launcher.backend.model.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The body the backend sends when a data (takeout) request fails; [message] is its explanation,
 * null when the body has none (ErrorResponseThrower decodes it and throws it as a RemoteErrorException).
 */
class TakeoutRequestErrorResponse(@JvmField val message: String?) {
    override fun equals(other: Any?): Boolean = other is TakeoutRequestErrorResponse && other.message == message

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "TakeoutRequestErrorResponse(message=$message)"

    companion object {
        fun serializer(): KSerializer<TakeoutRequestErrorResponse> = Serializer
    }

    private object Serializer : KSerializer<TakeoutRequestErrorResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse") {
                element<String?>("message", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): TakeoutRequestErrorResponse = decoder.decodeStructure(descriptor) {
            var message: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> message = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            TakeoutRequestErrorResponse(message)
        }

        override fun serialize(encoder: Encoder, value: TakeoutRequestErrorResponse) = encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.message)
        }
    }
}
