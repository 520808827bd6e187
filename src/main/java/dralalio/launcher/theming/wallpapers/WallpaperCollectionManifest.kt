/*
 * Holds the wallpapers that one collection manifest names, and converts it to and from serialized
 * form. The private Serializer decodes the single "wallpapers" element through a list serializer
 * built from WallpaperInfo's, so WallpaperInfo's rules decode each entry. Equality and hashing
 * follow the list's.
 */
package dralalio.launcher.theming.wallpapers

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

/**
 * The backend's wallpaper collection manifest (WallpaperManifestFetcher): the [wallpapers] the
 * collection screen lists.
 */
class WallpaperCollectionManifest(
    @JvmField val wallpapers: List<WallpaperInfo>,
) {
    /**
     * Two manifests are equal when their lists hold equal entries in the same order.
     */
    override fun equals(other: Any?): Boolean = other is WallpaperCollectionManifest && other.wallpapers == wallpapers

    override fun hashCode(): Int = wallpapers.hashCode()

    override fun toString(): String = "WallpaperCollectionManifest(wallpapers=$wallpapers)"

    companion object {
        fun serializer(): KSerializer<WallpaperCollectionManifest> = Serializer
    }

    private object Serializer : KSerializer<WallpaperCollectionManifest> {
        /**
         * One list serializer serves the descriptor, deserialize and serialize, so all three agree
         * on the element type.
         */
        private val listSerializer = ListSerializer(WallpaperInfo.serializer())

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest") {
                // The element isn't marked optional, and deserialize below rejects a manifest that
                // lacks it.
                element("wallpapers", listSerializer.descriptor)
            }

        override fun deserialize(decoder: Decoder): WallpaperCollectionManifest = decoder.decodeStructure(descriptor) {
            var wallpapers: List<WallpaperInfo>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated key replaces the list taken before.
                    0 -> wallpapers = decodeSerializableElement(descriptor, 0, listSerializer)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // Input without the key, such as {}, throws; {"wallpapers":[]} is accepted and gives a
            // manifest with no entries.
            WallpaperCollectionManifest(wallpapers ?: throw SerializationException("Field 'wallpapers' is required"))
        }

        override fun serialize(encoder: Encoder, value: WallpaperCollectionManifest) = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, listSerializer, value.wallpapers)
        }
    }
}
