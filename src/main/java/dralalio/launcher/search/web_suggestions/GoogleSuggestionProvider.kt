/*
 * Fetches suggestions for typed text from the engine's suggestion URL and returns them as a list
 * of strings.
 */
package dralalio.launcher.search.web_suggestions

import android.net.Uri
import app.launcher.ApiClient
import app.launcher.ApiClient.Companion.readBodyAs
import app.launcher.LocationCache
import app.launcher.SuggestionEngine
import b.CallbackFunction
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Engine id 0 (SearchEngineManager.createEngine): Google's suggestions, read from the XML answer of the
 * toolbar suggest endpoint (`<suggestion data="..."/>` elements) by CallbackFunction's XML branch.
 */
class GoogleSuggestionProvider(val locationCache: LocationCache) :
    SuggestionEngine(
        0,
        R.string.pref_google,
        R.drawable.ic_google,
        R.color.google,
        "https://www.google.com/search?q=%s",
        "https://suggestqueries.google.com/complete/search?output=toolbar&q=%s") {

    override suspend fun query(q: String): List<String> {
        // The query is trimmed, then URI-encoded into suggestionUrl's %s, so " new york " is sent
        // as q=new%20york.
        val request = Request.Builder().url(suggestionUrl.format(Uri.encode(q.trim()))).build()
        // The blocking HTTP call runs on the IO dispatcher, off the caller's thread; the body goes
        // to CallbackFunction(1, this), and its result is cast to a list of strings.
        return withContext(Dispatchers.IO) {
            (locationCache as ApiClient).execute(request) { response ->
                response.readBodyAs { body -> CallbackFunction(1, this@GoogleSuggestionProvider).fetchSuggestions(body) as List<String> }
            }
        }
    }
}
