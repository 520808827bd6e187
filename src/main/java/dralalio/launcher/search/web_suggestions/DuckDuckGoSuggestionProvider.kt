/*
 * Supplies DuckDuckGo web search suggestions. The superclass receives the engine id, display
 * resources and two URL templates, each with a %s slot for the query. query builds an OkHttp
 * request and runs SearchSuggestionContinuation on the IO dispatcher to get the list. Any
 * HttpException falls back to an empty list.
 */
package dralalio.launcher.search.web_suggestions

import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.exception.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json as CoroutineDispatchers
import app.launcher.CrashReporter
import app.launcher.LocationCache
import okhttp3.Request.Builder as RequestHolder
import app.launcher.SuggestionEngine
import app.launcher.SearchSuggestionContinuation
import kotlinx.coroutines.CoroutineScope

class DuckDuckGoSuggestionProvider(val locationCache: LocationCache, val coroutineDispatchers: CoroutineDispatchers):
    SuggestionEngine(
    1,
    R.string.pref_duckduckgo,
    R.drawable.ic_duck_duck_go,
    R.color.duckduckgo,
    "https://duckduckgo.com/?q=%s&ia=web",
    "https://duckduckgo.com/ac/?q=%s&kl=wt-wt") {

    override suspend fun query(q: String): List<String> {
        val raw = RequestHolder().apply {
            // Trimming first makes " cat " and "cat" give the same URL. Uri.encode percent-escapes
            // spaces and reserved characters, so "a b" becomes "a%20b".
            val encoded = Uri.encode(q.trim())
            url(suggestionUrl.format(encoded))
        }
            .build()

        return try {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SearchSuggestionContinuation(this@DuckDuckGoSuggestionProvider, raw, null) as suspend CoroutineScope.() -> List<String>)
        } catch (ex: HttpException) {
            // Only 400 and 404 are reported, with a message that the API may have changed. Other
            // HTTP codes, such as 5xx, are not logged.
            if (ex.code == 400 || ex.code == 404) {
                CrashReporter.logException(ex, "DuckDuckGo's suggestion API might have changed")
            }
            // Every HttpException yields no suggestions instead of failing the search, while other
            // exception types still propagate.
            emptyList()
        }
    }

    companion object
}
