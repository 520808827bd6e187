package app.launcher

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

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

    /** Where the request goes when [url] holds no prepared request (CustomerPortalFetcher, postRequest). */
    var targetUrl: HttpUrl? = null
    private var method = "GET"
    private var body: RequestBody? = null
    private var accountId: String? = null

    /** The method and body of the request built for [targetUrl]. */
    fun method(method: String, body: RequestBody?) {
        this.method = method
        this.body = body
    }

    /** Authorizes with the sign-in ID token for the account [accountId] (null: none) instead of a session. */
    fun authorizeAccount(authToken: String, accountId: String?) {
        this.authToken = authToken
        this.accountId = accountId
    }

    /** The prepared request to authorize (fetchPricingOverview): [url]. */
    var request: Request?
        get() = url
        set(value) {
            url = value
        }

    /** Authorizes with the sign-in ID token for the account [accountId] (null: none). */
    fun addAuthHeader(authToken: String, accountId: java.util.UUID?) {
        authorizeAccount(authToken, accountId?.toString())
    }

    fun build(): Request {
        val builder = url?.newBuilder()
            ?: Request.Builder().url(checkNotNull(targetUrl) { "no request to authorize" }).method(method, body)
        authToken?.let { builder.header("Authorization", "Bearer $it") }
        sessionToken?.let { builder.header(SESSION_HEADER, it) }
        accountId?.let { builder.header(ACCOUNT_HEADER, it) }
        return builder.build()
    }

    companion object {
        const val SESSION_HEADER = "X-Session-Token"
        const val ACCOUNT_HEADER = "X-Account-Id"
    }
}
