package app.launcher

import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import dralalio.launcher.util.exception.ServerConnectionException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.IconPackOffer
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
 * POSTs [body], encoded with [serializer] as JSON, to [url] with the sign-in ID token, for the signed-in account, over
 * [client] (the [ApiClient]); a non-2xx answer throws as [ApiClient.execute] does.
 */
fun <T> postRequest(client: LocationCache, url: HttpUrl, body: T, serializer: KSerializer<T>, token: String) {
    val api = client as ApiClient
    val encoded = api.json.encodeToString(serializer, body)
    val holder = RequestHolder()
    holder.targetUrl = url
    holder.method("POST", RequestBodies.create(encoded, ContentTypes.JSON))
    holder.authorizeAccount(token, ServiceLocator.koin().get<ModelProvider>().fetchAccount()?.userId?.toString())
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

/** The backend URL of [path] ([ApiRequestKt.configure]'s root). */
fun backendUrl(path: String): HttpUrl.Builder = ApiRequestKt.configure(HttpUrl.Builder(), false).addPathSegment(path)

/**
 * The wellbeing initiative's data request ("Request my data", LauncherActionContinuation kind 7), on the IO dispatcher:
 * `POST takeout-request` with this install's usage id. The answer names where the data can be fetched; a refusal's
 * message is thrown as a [RemoteErrorException] (ErrorResponseThrower), the rest as [ApiClient.execute] does.
 */
suspend fun requestTakeout(state: UploadState): TakeoutRequestOkResponse = withContext(Dispatchers.IO) {
    val api = state.locationCache as ApiClient
    val body = JsonObject(mapOf("installId" to JsonPrimitive(InstallIdProvider(state.preferences).sharedId.toString())))
    val request = okhttp3.Request.Builder().url(backendUrl("takeout-request").build())
        .post(RequestBodies.create(body.toString(), ContentTypes.JSON)).build()
    @Suppress("UNCHECKED_CAST")
    val serializer = TakeoutRequestOkResponse.`$serializer`.INSTANCE as KSerializer<TakeoutRequestOkResponse>
    with(ApiClient) {
        api.execute(request, { it.readBodyAs { body -> ErrorResponseThrower.instance.invoke(body) as TakeoutRequestOkResponse } }) {
            it.readBodyAs { body -> api.json.decodeFromString(serializer, body) }
        }
    }
}

/** The data request's refusal dialog (LauncherActionContinuation kind 7): CallbackFunction's kind 13, titled "Request my data". */
typealias ErrorDialogSpec = b.CallbackFunction

/**
 * GETs [url] over the registry's [ApiClient] and [parse]s the JSON object it answers; null when the backend has none
 * (a non-2xx answer) or can't be reached.
 */
fun <T> fetchOptional(url: HttpUrl, parse: (JsonObject) -> T): T? {
    val api = ServiceLocator.koin().get<LocationCache>() as ApiClient
    return try {
        with(ApiClient) {
            api.execute(okhttp3.Request.Builder().url(url).build(), { null }) {
                it.readBodyAs { body -> parse(api.json.parseToJsonElement(body).jsonObject) }
            }
        }
    } catch (e: ServerConnectionException) {
        null
    }
}

/**
 * The backend's offer of a paid icon pack (SettingsHolder.fetchIconPackOffer): `GET icon-pack-offer` naming the
 * [installed] packs; null when it offers none or can't be reached.
 */
fun fetchIconPackOffer(installed: List<*>): IconPackOffer? {
    val url = backendUrl("icon-pack-offer")
    installed.forEach { url.addQueryParameter("installed", it.toString()) }
    return fetchOptional(url.build()) { IconPackOffer(it.getValue("title").jsonPrimitive.content) }
}
