package app.launcher

import java.util.UUID
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl

/** The account calls' URL builders (CustomerPortalFetcher, VerifyEmailCall) are OkHttp's. */
typealias ReportBuffer = HttpUrl.Builder
typealias UrlBuilder = HttpUrl.Builder

/** Points the URL at the backend's API root ([ApiRequestKt.configure]). */
fun HttpUrl.Builder.applyBase(flag: Boolean) {
    ApiRequestKt.configure(this, flag)
}

/** Appends one path segment. */
fun HttpUrl.Builder.addSegment(segment: String) {
    addPathSegment(segment)
}

/** Appends one path segment. */
fun HttpUrl.Builder.addPath(segment: String) {
    addPathSegment(segment)
}

/** Points the URL at the backend's API root ([ApiRequestKt.configure]). */
fun applyBaseUrl(builder: HttpUrl.Builder) {
    ApiRequestKt.configure(builder, false)
}

/** Authorizes [holder]'s request with the sign-in ID token, for the account [accountId] (null: no account). */
fun authorize(holder: RequestHolder, authToken: String, accountId: UUID?) {
    holder.authorizeAccount(authToken, accountId?.toString())
}

/**
 * POSTs [body], encoded with [serializer] as JSON, to [url] with the sign-in ID token over [client] (the
 * [ApiClient]); a non-2xx answer throws as [ApiClient.execute] does.
 */
fun <T> postRequest(client: LocationCache, url: HttpUrl, body: T, serializer: KSerializer<T>, token: String) {
    val api = client as ApiClient
    val encoded = api.json.encodeToString(serializer, body)
    val holder = RequestHolder()
    holder.targetUrl = url
    holder.method("POST", RequestBodies.create(encoded, ContentTypes.JSON))
    holder.authorizeAccount(token, null)
    api.execute(holder.build()) { }
}

/** Where the customer portal's address is fetched from (CustomerPortalFetcher): the HTTP client and the sign-in token. */
class PortalRepository(@JvmField val client: LocationCache, @JvmField val tokenProvider: TokenSource)

/** The account calls' source (VerifyEmailCall): the HTTP client and the signed-in user's token. */
class AccountDataSource(@JvmField val client: LocationCache, @JvmField val user: TokenSource)

/** Points the URL at the backend's API root ([ApiRequestKt.configure]) (ExternalPurchaseTask's builder). */
fun HttpUrl.Builder.setup(flag: Boolean) {
    ApiRequestKt.configure(this, flag)
}

/** The answer of an external purchase's checkout call: the checkout page to open. */
typealias ObjectStore = dralalio.launcher.backend.model.common.purchasing.PurchaseResponse

/** Where an external purchase is started from (ExternalPurchaseTask): the HTTP client and the device id's source. */
class PurchaseSource(@JvmField val client: LocationCache, @JvmField val api: WeatherRequester)

/** An answered purchase call: its decoded body. */
class PurchaseCall<T>(@JvmField val result: T)

/** The backend's purchase calls (ExternalPurchaseTask). */
object PurchaseApi {
    const val DEVICE_HEADER = "X-Device-Id"
    const val STORE_HOST_HEADER = "X-Store-Host"

    /**
     * POSTs [body] as JSON to [apiRequest] over [client] (the [ApiClient]) for the device [deviceId], naming the store
     * [host] the checkout returns to, and decodes the answer with [responseSerializer].
     */
    fun <Q, R> send(
        client: LocationCache,
        apiRequest: HttpUrl,
        body: Q,
        requestSerializer: KSerializer<Q>,
        responseSerializer: KSerializer<R>,
        host: String,
        deviceId: String,
    ): PurchaseCall<R> {
        val api = client as ApiClient
        val request = okhttp3.Request.Builder()
            .url(apiRequest)
            .header(DEVICE_HEADER, deviceId)
            .header(STORE_HOST_HEADER, host)
            .post(RequestBodies.create(api.json.encodeToString(requestSerializer, body), ContentTypes.JSON))
            .build()
        return PurchaseCall(api.executeRequest(request, responseSerializer))
    }
}
