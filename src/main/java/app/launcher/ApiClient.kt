// OkHttpClient(builder) and the builder's interceptors list are OkHttp's internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings

import dralalio.launcher.backend.model.common.ErrorResponse
import dralalio.launcher.util.exception.ClientIsOutdatedException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.InvalidServerResponse
import dralalio.launcher.util.exception.ParseResponseBodyException
import dralalio.launcher.util.exception.ServerUnreachableException

import java.io.IOException

import kotlin.Result

import kotlinx.coroutines.delay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json as JsonCodec

import okhttp3.HttpUrl as ApiUrl
import okhttp3.OkHttpClient as ApiHttpClient
import okhttp3.OkHttpClient.Builder as ApiHttpClientConfig
import okhttp3.Request as ApiRequest
import okhttp3.Request.Builder as ApiRequestBuilder
import okhttp3.Response as ApiResponse
import okhttp3.internal.connection.RealCall as ApiCall

/**
 * Main Http client
 */
class ApiClient(
    /**
     * App's context
     */
    val context: Context,
    /**
     * Json used for serialization/de-serialization
     */
    val json: JsonCodec,
    /**
     * A copy of memory settings
     */
    val settings: MemoryCache,
) : LocationCache {
    /**
     * Http client, sending the user agent with every request
     */
    val httpClient: ApiHttpClient = ApiHttpClient(
        ApiHttpClientConfig().apply {
            interceptors.add(UserAgentInterceptor(getUserAgent()))
        },
    )

    /**
     * Lazily allocate the connectivity manager
     */
    val connectivityManagerLazy = lazy {
        // The service is looked up once on first access and cached for later calls.
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
    }

    /**
     * Current android connectivity manager
     */
    val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value as ConnectivityManager

    /**
     * Generates a user agent from the platform info, the Android API level and the device
     * manufacturer
     */
    private fun getUserAgent(): String {
        return UserAgentBuilder(
            platformInfo = PlatformInfo(),
            androidApiLevel = Build.VERSION.SDK_INT,
            vendorName = Build.MANUFACTURER,
        ).toString()
    }

    /**
     * Execute an http request and de-serialize the response
     *
     * @param requestBuilder Request to execute
     * @param serializer De-serializer for type T
     * @return De-serialized object
     */
    fun <T> executeRequest(
        requestBuilder: ApiRequest,
        serializer: KSerializer<T>,
    ): T {
        return execute(requestBuilder) {
            it.parseBody(
                serializer = serializer,
            )
        }
    }

    /**
     * Figures out if internet is available
     *
     * @return True if internet is available, false otherwise
     */
    fun isInternetAvailable(): Boolean {
        // On newer versions only networks that report the internet capability count; if the
        // capability query throws a SecurityException, the result falls through to false.
        if (BuildConfig.ANDROID_6_OR_MORE) {
            try {
                return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ?: false
            } catch (ignored: SecurityException) {
                // Treated as no connectivity
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            val type = networkInfo?.type
            // On older versions only Wi-Fi, mobile and Ethernet count as connected, and a null
            // active network gives false.
            return (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_ETHERNET)
        }

        return false
    }

    /**
     * Opens up the internet settings panel on android 10, and on older android versions the
     * wifi settings
     */
    fun openConnectivitySettings() {
        val internetActivity: Intent
        if (BuildConfig.ANDROID_10_OR_MORE) {
            internetActivity = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            internetActivity = Intent(Settings.ACTION_WIFI_SETTINGS)
            // Starting from the application context requires a new task flag, which both branches
            // add.
            internetActivity.addNewTaskFlags(true)
        }

        context.startActivity(internetActivity)
    }

    /**
     * Figures out if the user has restricted this app's background data
     *
     * @return True if background data is restricted, false otherwise
     */
    fun isBackgroundDataRestricted(): Boolean {
        // Background data counts as restricted only when the active network is metered and
        // restriction is enabled; below Android 7 this is always false.
        return BuildConfig.ANDROID_7_OR_MORE &&
                connectivityManager.isActiveNetworkMetered &&
                connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    /**
     * Waits two seconds, then retries reaching the server once per second
     */
    suspend fun waitAndPoll() {
        delay(2000L)

        // Every failure is retried, so this returns only once fetchServerInfo succeeds.
        retry(
            delayToNextRetry = 1000L,
            retryIf = { true },
            actionToRetry = {
                fetchServerInfo(this@ApiClient)
            },
        )
    }

    /**
     * Creates an http post request to send to our backend
     *
     * @param endPoint Url to hit
     * @param body Object to send
     * @param serializer Serializer that encodes the body
     * @param headerName Passed with the builder to [RequestHeaders.add]
     * @param headerValue Passed with the builder to [RequestHeaders.add]
     * @param withToken Whether to add the API token computed from the encoded body
     * @return Http request
     */
    fun buildPostRequest(
        endPoint: ApiUrl,
        body: Any,
        serializer: KSerializer<Any>,
        headerName: String,
        headerValue: String,
        withToken: Boolean,
    ): ApiRequest {
        // The token is computed from the exact encoded string that is sent, as UTF-8 bytes, so the
        // body must not be re-encoded between these steps.
        val originalBody = json.encodeToString(serializer, body)
        val requestBody = RequestBodies.create(originalBody, ContentTypes.JSON)
        val builder = ApiRequestBuilder()
        builder.url(endPoint)
        RequestHeaders.add(builder, headerName, headerValue)
        if (withToken) {
            builder.header(
                "X-Niagara-APIToken",
                ApiToken.compute(originalBody.toByteArray(Charsets.UTF_8)).toString(),
            )
        }

        builder.method("POST", requestBody)

        return builder.build()
    }

    /**
     * Execute an http request
     *
     * @param T Return type
     * @param requestBuilder Request to execute
     * @param onError Lambda block to handle a non-2xx response, an [HttpException] is thrown if null
     * @param onSuccess Lambda block to handle when the http request succeeds
     * @return Result of the invoked lambda block
     */
    fun <T> execute(
        requestBuilder: ApiRequest,
        onError: ((ApiResponse) -> T)? = null,
        onSuccess: (ApiResponse) -> T,
    ): T {
        // A blocked client fails before any network call is made, so no request leaves the app
        // once endpoints are blocked.
        if ((settings as MemoryCache).updateRequired) {
            throw ClientIsOutdatedException()
        }

        // Both IO failures and IllegalStateException from the call are reported the same way, as
        // an unreachable server, so callers only need to handle one exception type.
        val response = try {
            ApiCall(httpClient, requestBuilder, false).execute()
        } catch (err: IOException) {
            throw ServerUnreachableException(2, null, err)
        } catch (err: IllegalStateException) {
            throw ServerUnreachableException(2, null, err)
        }

        val status = response.code
        // The status is read before the response is closed by use, and the whole body runs inside
        // use so the response is closed on success, on error and when an exception is thrown.
        return response.use {
            val result = if (status in 200..299) {
                onSuccess(it)
            } else {
                // Without an onError handler, any status outside 200..299 becomes an HttpException
                // carrying the parsed error body, or the reason it could not be parsed.
                if (onError == null) {
                    throw HttpException(status, it.parseErrorResponse())
                }
                onError(it)
            }

            // The response is closed as soon as this block returns
            require(result != it) {
                "You're not allowed to return the response because it will be closed directly after."
            }
            result
        }
    }

    /**
     * De-serialize response body
     *
     * @param T Return type
     * @param serializer De-serializer that will de-serialize our response
     * @return De-serialized response body
     */
    private fun <T> ApiResponse.parseBody(
        serializer: KSerializer<T>,
    ): T {
        return readBodyAs { body ->
            try {
                json.decodeFromString(serializer, body)
            } catch (err: SerializationException) {
                throw ParseResponseBodyException(2, err)
            }
        }
    }

    /**
     * Parse a known http error
     *
     * @return Parsed http error, or the failure if the body can't be read or parsed
     */
    fun ApiResponse.parseErrorResponse(): Result<ErrorResponse> {
        // Unlike readBodyAs, read and parse failures are returned as a failed Result instead of
        // thrown, so a broken error body never hides the original HTTP status.
        val body = try {
            this.body?.string()
        } catch (err: IOException) {
            return Result.failure(err)
        }

        // A null or empty body counts as a failure rather than being handed to the decoder.
        if (body.isNullOrEmpty()) {
            return Result.failure(IllegalArgumentException("empty response body"))
        }

        return try {
            Result.success(json.decodeFromString(ErrorResponse.serializer(), body))
        } catch (err: SerializationException) {
            Result.failure(err)
        }
    }

    /** Drops the client's cached responses and idle connections, so the next requests go to the server. */
    override fun clear() {
        httpClient.cache?.evictAll()
        httpClient.connectionPool.evictAll()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> fetch(request: ApiRequest, parser: kotlin.Function1<*, *>): T =
        execute(request) { response -> response.readBodyAs { body -> (parser as (String) -> Any?)(body) as T } }

    companion object {
        /**
         * Sends a GET request to the API root
         */
        fun fetchServerInfo(client: ApiClient) {
            val request = ApiRequestBuilder()
            request.url("https://api.service.example")
            request.method("GET", null)

            // The success block ignores the body; reaching the server with a 2xx status is all
            // that is checked.
            client.execute(request.build()) { }
        }

        /**
         * Read body as string
         *
         * @param T Return type
         * @param process Lambda block to parse the string
         * @return Result of [process]
         */
        fun <T> ApiResponse.readBodyAs(process: (String) -> T): T {
            val bodyString = try {
                // A missing body is reported as an invalid server response, while a failed read is
                // reported as a parse failure.
                body?.string() ?: throw InvalidServerResponse(0)
            } catch (err: IOException) {
                throw ParseResponseBodyException(2, err)
            }

            return process(bodyString)
        }

        /**
         * POSTs [body] encoded with [serializer] to [url] with the API token (UsageReportUploader); [headerName] and
         * [mask] are the defaulted arguments of R8's call (no extra header). Throws as [execute] does.
         */
        @JvmStatic
        fun postSerialized(client: LocationCache, url: ApiUrl, body: Any, serializer: KSerializer<*>, headerName: String?, mask: Int) {
            val api = client as ApiClient
            @Suppress("UNCHECKED_CAST")
            val encoded = api.json.encodeToString(serializer as KSerializer<Any>, body)
            val builder = ApiRequestBuilder()
            builder.url(url)
            builder.header("X-Niagara-APIToken", ApiToken.compute(encoded.toByteArray(Charsets.UTF_8)).toString())
            builder.method("POST", RequestBodies.create(encoded, ContentTypes.JSON))
            api.execute(builder.build()) { }
        }
    }

    /** Executes [request] and de-serializes its answer with [serializer] (CustomerPortalFetcher): [executeRequest]. */
    fun <T> execute(request: ApiRequest, serializer: KSerializer<T>): T = executeRequest(request, serializer)
}
