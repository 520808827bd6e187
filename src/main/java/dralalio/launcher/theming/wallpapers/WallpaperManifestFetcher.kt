package dralalio.launcher.theming.wallpapers

import okhttp3.internal.EMPTY_BYTE_ARRAY
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import java.util.Collections

class WallpaperManifestFetcher(private val activity: WallpaperCollectionActivity) {

    /**
     * Builds a body-less GET for the wallpaper manifest and decodes the response with the
     * manifest's own serializer.
     */
    public suspend fun fetch(): WallpaperCollectionManifest {
        val url = HttpUrl.Builder()
            .let {
                it.scheme("https")
                it.host("wallpapers.homescreen.example")
                it.addPathSegments("manifest.json")
                it.build()
            }

        val tags = LinkedHashMap<Class<*>, Any>()
        val headers = Headers.headersOf(*ArrayList<String>(20).toTypedArray())
        // Only read; the request itself carries no body.
        EMPTY_BYTE_ARRAY

        // Tags are copied into an unmodifiable map, so later changes to the local map cannot reach
        // the request.
        val request = Request(
            url = url,
            method = "GET",
            headers = headers,
            body = null,
            tags = if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags)),
        )

        return activity.apiClient.executeRequest(request, WallpaperCollectionManifest.serializer())
    }
}
