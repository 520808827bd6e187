package dralalio.launcher.theming.wallpapers

import common.EmptyBytes
import app.launcher.HeaderValues
import app.launcher.ReportBuffer
import common.WebRequest
import java.util.Collections

class WallpaperManifestFetcher(private val activity: WallpaperCollectionActivity) {

    /**
     * Builds a body-less GET for the wallpaper manifest and decodes the response with the
     * manifest's own serializer.
     */
    public suspend fun fetch(): WallpaperCollectionManifest {
        val url = ReportBuffer()
            .let {
                it.setScheme("https")
                it.setHost("wallpapers.homescreen.example")
                it.setPath("manifest.json")
                it.build()
            }

        val tags = LinkedHashMap<Class<*>, Any>()
        val headers = HeaderValues(ArrayList<String>(20).toTypedArray())
        // Only read; the request itself carries no body.
        EmptyBytes.bytes

        // Tags are copied into an unmodifiable map, so later changes to the local map cannot reach
        // the request.
        val request = WebRequest (
            url = url,
            method = "GET",
            headers = headers,
            body = null,
            tags = if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags)),
        )

        return activity.apiClient.executeRequest(request, WallpaperCollectionManifest.serializer())
    }
}
