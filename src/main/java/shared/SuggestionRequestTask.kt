package shared

import app.launcher.ApiClient
import app.launcher.ApiClient.Companion.readBodyAs
import app.launcher.CrashReporter
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionProvider
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request

/**
 * Runs one DuckDuckGo suggestion request through the provider's API client and reads the
 * suggestions from its JSON answer, an array of `{"phrase": ...}` objects. A non-2xx answer is
 * thrown as the client's HttpException; an answer of another shape is reported and gives no
 * suggestions.
 */
class SuggestionRequestTask(
    private val provider: DuckDuckGoSuggestionProvider,
    private val request: Request,
) {
    fun run(): List<String> {
        val client = provider.locationCache as ApiClient
        return client.execute(request) { response ->
            response.readBodyAs { body ->
                try {
                    provider.coroutineDispatchers.parseToJsonElement(body).jsonArray.map {
                        it.jsonObject.getValue("phrase").jsonPrimitive.content
                    }
                } catch (e: IllegalArgumentException) {
                    // kotlinx's SerializationException (malformed JSON) is one, and so is an
                    // element of another kind than jsonArray/jsonObject/jsonPrimitive expect.
                    CrashReporter.logException(e, "Format of DuckDuckGo's suggestion API might have changed")
                    emptyList()
                } catch (e: NoSuchElementException) {
                    // an object without "phrase"
                    CrashReporter.logException(e, "Format of DuckDuckGo's suggestion API might have changed")
                    emptyList()
                }
            }
        }
    }
}
