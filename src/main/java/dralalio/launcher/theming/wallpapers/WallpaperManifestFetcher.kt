/*
 * Builds an HTTPS GET request for manifest.json on the wallpaper host and returns the activity's
 * API client result, decoded with the WallpaperCollectionManifest serializer;
 * ApiRequestKt.configureWallpapers edits the URL builder before build.
 */
package dralalio.launcher.theming.wallpapers

import app.launcher.ApiRequestKt
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

class WallpaperManifestFetcher(private val activity: WallpaperCollectionActivity) {

    public suspend fun fetch(): WallpaperCollectionManifest {
        val url = HttpUrl.Builder()
            .let {
                it.scheme("https")
                it.host("wallpapers.homescreen.example")
                it.addPathSegments("manifest.json")
                ApiRequestKt.configureWallpapers(it)
                it.build()
            }

        // The 20 is only the list's initial capacity, so the array is empty and the request has no
        // headers.
        val headers = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

        // The request itself carries no body.
        val request = Request.Builder()
            .url(url)
            .headers(headers)
            .method("GET", null)
            .build()

        return activity.apiClient.executeRequest(request, WallpaperCollectionManifest.serializer())
    }
}
