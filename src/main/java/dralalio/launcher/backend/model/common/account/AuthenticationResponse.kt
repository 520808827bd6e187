/*
 * Decodes the backend's authentication reply to an object with no fields and encodes it back as an
 * empty one. The companion's serializer() returns one private serializer whose class descriptor
 * declares no elements, so any element index the decoder reports fails, and every instance equals
 * every other.
 */
package dralalio.launcher.backend.model.common.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The backend's reply to an authentication request (a JSON object). No file reads its fields yet,
 * so it holds none: a reply decodes to it when it is an object.
 */
class AuthenticationResponse {
    override fun equals(other: Any?): Boolean = other is AuthenticationResponse

    /**
     * A constant hash fits equals, which treats all instances as equal.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "AuthenticationResponse()"

    companion object {
        fun serializer(): KSerializer<AuthenticationResponse> = Serializer
    }

    private object Serializer : KSerializer<AuthenticationResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.account.AuthenticationResponse")

        override fun deserialize(decoder: Decoder): AuthenticationResponse = decoder.decodeStructure(descriptor) {
            // The first index asked for must be DECODE_DONE; any element index raises
            // SerializationException before an instance is built.
            val index = decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw SerializationException("Unknown index $index")
            }
            AuthenticationResponse()
        }

        /**
         * Opens and closes the structure with nothing inside, e.g. {} in JSON.
         */
        override fun serialize(encoder: Encoder, value: AuthenticationResponse) = encoder.encodeStructure(descriptor) {}
    }
}
