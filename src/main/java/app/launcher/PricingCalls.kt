package app.launcher

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Request

/** Where the external purchases' pricing is fetched from (fetchPricingOverview). */
class PricingRepository(
    @JvmField val context: Context,
    @JvmField val tokenProvider: TokenSource,
    @JvmField val modelProvider: LockScreenDefaults,
    @JvmField val apiClient: LocationCache,
)

/** The account repository as the pricing call reads it ([ModelProvider.getAccount]). */
typealias AccountModelProvider = ModelProvider

/** The backend's HTTP client as the pricing call names it. */
typealias BackendApiClient = ApiClient

/** [ApiClient.executeRequest] under the argument names the pricing call passes. */
fun <T> ApiClient.executeRequest(request: Request, serializer: KSerializer<T>): T =
    executeRequest(request, serializer)

/** The JSON format the backend's request values are encoded with. */
val BackendProtocols: Json = Json { ignoreUnknownKeys = true }

/** Builds a backend GET request ([RequestBuilder]) with [block]. */
fun ApiRequest(block: RequestBuilder.() -> Unit): Request = RequestBuilder().apply(block).build()

/** The user's country: the mobile network's, else the SIM's, else the default locale's (upper case; null if none). */
object CountryResolver {
    fun resolve(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val candidates = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
        return candidates.firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT)
    }
}

/**
 * An encoder that flattens a serializable object's top-level values into [values] (element name -> value as text),
 * the way the pricing call sends its request fields as headers. Nested structures are written under their element's
 * name joined with a dot.
 */
class MapEncodables(json: Json) : AbstractEncoder() {
    override val serializersModule: SerializersModule = json.serializersModule

    val values: MutableMap<String, String> = LinkedHashMap()

    private val path = ArrayList<String>()
    private var current: String? = null

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        current = (path + descriptor.getElementName(index)).joinToString(".")
        return true
    }

    override fun beginStructure(descriptor: SerialDescriptor): kotlinx.serialization.encoding.CompositeEncoder {
        current?.let { path.add(it.substringAfterLast('.')) }
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        if (path.isNotEmpty()) {
            path.removeAt(path.size - 1)
        }
    }

    override fun encodeValue(value: Any) {
        values[checkNotNull(current) { "a value outside an element" }] = value.toString()
    }

    override fun encodeNull() {
        current?.let { values.remove(it) }
    }
}
