/*
 * Serializes the verify-email body with a hand-written kotlinx.serialization serializer. The
 * descriptor lists email, topics and subscribe as elements 0, 1 and 2, and both deserialize and
 * serialize address the fields by those indices, so the element order in the builder must match
 * them. Decoding collects fields in whatever order they arrive and requires all three; encoding
 * always writes all three in index order.
 */
package dralalio.launcher.backend.model.common.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The body of the backend's `verify-email` call: the address, the topics and whether to subscribe to them. */
class VerifyEmailRequest(
    @JvmField val email: String,
    @JvmField val topics: List<String>,
    @JvmField val subscribe: Boolean,
) {
    override fun equals(other: Any?): Boolean =
        other is VerifyEmailRequest && other.email == email && other.topics == topics && other.subscribe == subscribe

    /**
     * Combines the three hashes as a base-31 polynomial so requests that equals treats as equal
     * hash alike; topics hashes by its list contents.
     */
    override fun hashCode(): Int = (email.hashCode() * 31 + topics.hashCode()) * 31 + subscribe.hashCode()

    override fun toString(): String = "VerifyEmailRequest(email=$email, topics=$topics, subscribe=$subscribe)"

    companion object {
        fun serializer(): KSerializer<VerifyEmailRequest> = Serializer
    }

    private object Serializer : KSerializer<VerifyEmailRequest> {
        /**
         * One list serializer serves the descriptor, decoding and encoding, so the topics element
         * is described, read and written the same way.
         */
        private val topicsSerializer = ListSerializer(String.serializer())

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.backend.model.common.account.VerifyEmailRequest") {
                element<String>("email")
                element("topics", topicsSerializer.descriptor)
                element<Boolean>("subscribe")
            }

        override fun deserialize(decoder: Decoder): VerifyEmailRequest = decoder.decodeStructure(descriptor) {
            var email: String? = null
            var topics: List<String>? = null
            var subscribe: Boolean? = null
            // Loops until the decoder reports DECODE_DONE; a field seen twice keeps its last
            // value, and an index outside 0..2 fails.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> email = decodeStringElement(descriptor, 0)
                    1 -> topics = decodeSerializableElement(descriptor, 1, topicsSerializer)
                    2 -> subscribe = decodeBooleanElement(descriptor, 2)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // A local still null here means its field never arrived, e.g. a body without subscribe
            // fails with Field 'subscribe' is required; none of the fields is nullable, so null
            // only marks absence.
            VerifyEmailRequest(
                email ?: throw SerializationException("Field 'email' is required"),
                topics ?: throw SerializationException("Field 'topics' is required"),
                subscribe ?: throw SerializationException("Field 'subscribe' is required"),
            )
        }

        override fun serialize(encoder: Encoder, value: VerifyEmailRequest) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.email)
            encodeSerializableElement(descriptor, 1, topicsSerializer, value.topics)
            encodeBooleanElement(descriptor, 2, value.subscribe)
        }
    }
}
