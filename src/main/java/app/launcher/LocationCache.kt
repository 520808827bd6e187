package app.launcher

import okhttp3.Request

/**
 * Registry type of the HTTP client (ApiClient implements it); callers resolve it and cast it to
 * ApiClient.
 */
interface LocationCache {

    /** Drops the HTTP client's cached responses (WeatherRepository's cache reset), so the next lookups go to the server. */
    fun clear()

    /**
     * Runs a request and gives what the parser (a Function1 of the response body) makes of it
     * (WeatherFetchContinuation); throws as ApiClient.execute does.
     */
    fun <T> fetch(request: Request, parser: kotlin.Function1<*, *>): T
}
