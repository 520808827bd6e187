package app.launcher

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay

/**
 * The search screen's category suggestions: fetched from the server (FetchCategoriesJob), kept in
 * suggestions, and announced through listener.
 */
class SearchSuggestions(val listener: () -> Unit) {
    val suggestions = ArrayList<Categories.Category>()
    private var userAgent: String? = null

    /**
     * Sets the user agent the next request sends and waits out the debounce delay, so a burst of
     * queries on a cancelled scope stops here before reaching the server.
     */
    suspend fun debounceQuery(baseUrl: String, userAgent: String) {
        this.userAgent = userAgent
        delay(DEBOUNCE_MILLIS)
    }

    /** Fetches the categories JSON from baseUrl (blocking); a non-2xx answer throws IOException. */
    fun queryCategories(baseUrl: String): String {
        val connection = URL(baseUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $baseUrl")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val DEBOUNCE_MILLIS = 300L
        const val TIMEOUT_MILLIS = 10_000
    }
}
