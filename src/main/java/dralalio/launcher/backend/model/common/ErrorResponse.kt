/*
 * Holds an error message and a hand-written kotlinx.serialization serializer for it. The
 * descriptor has one optional nullable string element, message. Decoding leaves message null when
 * it is absent, and encoding always writes it.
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
 * The body the backend sends with a failed request; [message] is its explanation, null when the
 * body has none.
 */
class ErrorResponse(@JvmField val message: String?) {
    /**
     * Equality and hashing rest on message alone; a null message hashes to 0.
     */
    override fun equals(other: Any?): Boolean = other is ErrorResponse && other.message == message

    override fun hashCode(): Int = message?.hashCode() ?: 0

    override fun toString(): String = "ErrorResponse(message=$message)"

    companion object {
        /**
         * The private Serializer object is reachable only through this function.
         */
        fun serializer(): KSerializer<ErrorResponse> = Serializer
    }

    private object Serializer : KSerializer<ErrorResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.ErrorResponse") {
                // Index 0 is the only element, so any other index in deserialize is an error.
                element<String?>("message", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): ErrorResponse = decoder.decodeStructure(descriptor) {
            var message: String? = null
            while (true) {
                // Reads until DECODE_DONE; a repeated message element overwrites the earlier one.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> message = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // When no message element is read, message stays null.
            ErrorResponse(message)
        }

        override fun serialize(encoder: Encoder, value: ErrorResponse) = encoder.encodeStructure(descriptor) {
            // message is written even when it is null, as a null element.
            encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.message)
        }
    }
}
