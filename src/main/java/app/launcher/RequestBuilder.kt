package app.launcher

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * A backend call's request before it is authorized (WeatherFetchContinuation): the API root
 * ([ApiRequestKt.configure]), the path and the headers that carry the call's values; [build] gives
 * the GET request that a [RequestHolder] authorizes.
 */
class RequestBuilder {
    private val url = HttpUrl.Builder()
    private val headers = Headers.Builder()

    /** Points the request at the backend's API root. */
    fun setAuthenticated(authenticated: Boolean) {
        ApiRequestKt.configure(url, authenticated)
    }

    fun path(segment: String) {
        url.addPathSegment(segment)
    }

    fun stringHeader(name: String, value: String) {
        headers.add(name, value)
    }

    fun build(): Request = Request.Builder().url(url.build()).headers(headers.build()).build()

    /** Points the GET request at the backend's API root (fetchPricingOverview's request). */
    fun addGetMethod(authenticated: Boolean) {
        setAuthenticated(authenticated)
    }

    fun addPathSegment(segment: String) {
        path(segment)
    }

    fun addHeader(name: String, value: String) {
        stringHeader(name, value)
    }
}
