/*
 * Models one wallpaper entry, with a required title and two optional paths, and converts it to and
 * from serialized form. Serializer's descriptor fixes the indices 0, 1 and 2 for title, path and
 * previewPath, and deserialize and serialize both use them. equals and hashCode compare all three
 * fields.
 */
package dralalio.launcher.theming.wallpapers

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
 * One wallpaper of the backend's wallpaper collection manifest: its [title] (tiles are sorted by
 * it), the [path] of the full image and the [previewPath] of its thumbnail, both relative to the
 * wallpaper server; either path may be missing.
 */
class WallpaperInfo(
    @JvmField val title: String,
    @JvmField val path: String?,
    @JvmField val previewPath: String?,
) {
    override fun equals(other: Any?): Boolean =
        other is WallpaperInfo && other.title == title && other.path == path && other.previewPath == previewPath

    /**
     * Combines the fields as (title*31 + path)*31 + previewPath, with 0 for a null path, so equal
     * entries hash alike; with both paths null the result is title.hashCode()*961.
     */
    override fun hashCode(): Int = (title.hashCode() * 31 + (path?.hashCode() ?: 0)) * 31 + (previewPath?.hashCode() ?: 0)

    override fun toString(): String = "WallpaperInfo(title=$title, path=$path, previewPath=$previewPath)"

    companion object {
        fun serializer(): KSerializer<WallpaperInfo> = Serializer
    }

    private object Serializer : KSerializer<WallpaperInfo> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperInfo") {
                element<String>("title")
                // Optional elements may be missing from the input; a missing one leaves its field
                // null.
                element<String?>("path", isOptional = true)
                element<String?>("previewPath", isOptional = true)
            }

        override fun deserialize(decoder: Decoder): WallpaperInfo = decoder.decodeStructure(descriptor) {
            var title: String? = null
            var path: String? = null
            var previewPath: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> title = decodeStringElement(descriptor, 0)
                    // Through the nullable String serializer, an explicit null is accepted as well
                    // as a missing key.
                    1 -> path = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    2 -> previewPath = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            // Only the title is required: {"path":"a.jpg"} throws, while {"title":"Dunes"} gives
            // an entry with both paths null.
            WallpaperInfo(title ?: throw SerializationException("Field 'title' is required"), path, previewPath)
        }

        override fun serialize(encoder: Encoder, value: WallpaperInfo) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.title)
            // A null path goes to the encoder as null, so the output holds the key with a null
            // value unless the format drops nulls.
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.path)
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.previewPath)
        }
    }
}
