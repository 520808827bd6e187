/*
 * Models the error body a takeout request can return and reads it with a hand-written serializer.
 * The serializer reads code as a plain string and maps it to Code afterwards, so a name the enum
 * lacks, a null or an absent code becomes FAILED instead of a decoding error. Encoding writes the
 * message as it is and the code by its enum name.
 */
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
 * null when the body has none, [code] its status code by name, FAILED when it names none the app knows
 * (ErrorResponseThrower decodes it and throws it as a RemoteErrorException).
 */
class TakeoutRequestErrorResponse(@JvmField val message: String?, @JvmField val code: Code = Code.FAILED) {
    /** The refusal's status codes; CallbackFunction kind 13 tells CLOCK_NOT_IN_SYNC (4) and NOTHING_PROCESSED (5) apart. */
    enum class Code { OK, FAILED, UNAUTHORIZED, NOT_FOUND, CLOCK_NOT_IN_SYNC, NOTHING_PROCESSED }

    /**
     * Compares message and code by value; because the code is already mapped, two bodies with
     * different unknown code names compare equal.
     */
    override fun equals(other: Any?): Boolean = other is TakeoutRequestErrorResponse && other.message == message && other.code == code

    override fun hashCode(): Int = (message?.hashCode() ?: 0) * 31 + code.hashCode()

    override fun toString(): String = "TakeoutRequestErrorResponse(message=$message, code=$code)"

    companion object {
        fun serializer(): KSerializer<TakeoutRequestErrorResponse> = Serializer
    }

    private object Serializer : KSerializer<TakeoutRequestErrorResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse") {
                // Both elements are optional nullable strings, so a body with neither key decodes
                // to a null message and FAILED.
                element<String?>("message", isOptional = true)
                element<String?>("code", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): TakeoutRequestErrorResponse = decoder.decodeStructure(descriptor) {
            var message: String? = null
            var code: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> message = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    1 -> code = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // The match is exact and case-sensitive: "NOT_FOUND" gives NOT_FOUND, while
            // "not_found" or a name outside the enum gives FAILED.
            TakeoutRequestErrorResponse(message, Code.entries.firstOrNull { it.name == code } ?: Code.FAILED)
        }

        override fun serialize(encoder: Encoder, value: TakeoutRequestErrorResponse) = encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.message)
            // code is never null, so its name is always written; a null message is written as a
            // null element.
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.code.name)
        }
    }
}
