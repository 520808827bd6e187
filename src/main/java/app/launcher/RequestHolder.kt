package app.launcher

import okhttp3.Request

/**
 * Authorizes a backend request ([url], made by a [RequestBuilder]): the sign-in ID token and the
 * account's session go in its headers.
 */
class RequestHolder {
    var url: Request? = null
    private var authToken: String? = null
    private var sessionToken: String? = null

    fun authorize(authToken: String, sessionToken: String) {
        this.authToken = authToken
        this.sessionToken = sessionToken
    }

    fun build(): Request {
        val builder = checkNotNull(url) { "no request to authorize" }.newBuilder()
        authToken?.let { builder.header("Authorization", "Bearer $it") }
        sessionToken?.let { builder.header(SESSION_HEADER, it) }
        return builder.build()
    }

    companion object {
        const val SESSION_HEADER = "X-Session-Token"
    }
}
