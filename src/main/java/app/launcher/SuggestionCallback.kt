package app.launcher

import app.launcher.ApiClient.Companion.readBodyAs
import b.CallbackFunction
import okhttp3.Response

/**
 * A web suggestion request's answer handler (ApiClient.execute's onSuccess, SearchSuggestionContinuation's
 * request): reads the response body and parses it with the provider's suggestion parser, the
 * b.CallbackFunction of the same kind (0 DuckDuckGo, 1 Google) capturing the same provider.
 */
class SuggestionCallback(@JvmField val kind: Int, @JvmField val provider: Any) : (Response) -> List<String> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Response): List<String> =
        response.readBodyAs { body -> CallbackFunction(kind, provider).fetchSuggestions(body) as List<String> }
}
