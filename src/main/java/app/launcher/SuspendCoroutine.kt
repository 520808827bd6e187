package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.widget.Toast
import dralalio.launcher.R
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The weather settings presenter (CalendarModuleFactory builds it from the registry's fourteen dependencies): the weather
 * dialog's settings and toggle, the location search and lookup, and the weather result the clock card shows.
 */
class SuspendCoroutine(
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val constants: ConstantsHolder,
    // The pro badge tracker and the feature preview the weather confirm dialog shows.
    @JvmField val icon: ProBadgeTracker,
    keyHandler: KeyHandler,
    @JvmField val onboarding: OnboardingManager,
    @JvmField val config: LauncherConfig,
    @JvmField val repository: AppRepository,
    @JvmField val colors: ColorStore,
    // The haptic feedback manager (LocationWeatherLoader casts it).
    @JvmField val hapticHost: MeasurementCallback,
    @JvmField val flags: FeatureFlags,
    @JvmField val locationService: LocationService,
    @JvmField val settings: WeatherSettings,
    @JvmField val errorHandler: ErrorHandler,
) {
    // The registry's KeyHandler is the pro purchase handler, which is also the feature preview (PreviewFeature extends KeyHandler).
    @JvmField val message: PreviewFeature = keyHandler as PreviewFeature

    @JvmField val changeNotifier: ChangeNotifier =
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ChangeNotifier::class.java), null) as ChangeNotifier

    @JvmField val dialogManager: DialogManager =
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager::class.java), null) as DialogManager

    // LocationWeatherLoader reports a failed lookup and a found location through these (the presenter itself).
    @JvmField val onShow: SuspendCoroutine = this
    @JvmField val feedback: SuspendCoroutine = this

    // BufferFlushContinuation (the weather dialog's second callback): when weather is on, the listeners are told weather changed.
    @JvmField val buffer: WeatherEnabledCheck = WeatherEnabledCheck(prefs)
    @JvmField val flusher: ChangeFlusher = ChangeFlusher(changeNotifier)

    /** The clock card's weather (CardBinder unwraps it to a WeatherState); null before the first load. */
    @JvmField var result: Any? = null

    fun getResult(): Any? = result

    /** Places matching the typed name (the location search dialog); none found is a LookupException, no network an IOException. */
    suspend fun search(query: String): List<LocationState> = withContext(Dispatchers.IO) {
        val addresses = Geocoder(context, Locale.getDefault()).getFromLocationName(query, 5) ?: throw IOException("Geocoder unavailable")
        if (addresses.isEmpty()) throw LookupException(query)
        addresses.map { address -> LocationState(address.longitude, address.latitude).also { it.address = address } }
    }

    /** The location as a LocationState with its address when the geocoder finds one. */
    fun resolveLocation(location: Location): LocationState {
        val state = LocationState(location.longitude, location.latitude)
        state.address = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        return state
    }

    /** A found location is stored as the dynamic weather location and the weather reloaded; [animate] is the dialog's own concern. */
    fun showLocation(state: LocationState, animate: Boolean) {
        settings.storeLocationState(state, true)
        refreshWeather()
    }

    /** A location lookup that failed: the message is shown and the error logged. */
    fun showError(e: Exception, message: String) {
        ErrorLogger.log(e)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Asks the registry's weather repository for a fresh load now. */
    fun refreshWeather() {
        (ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherRepository::class.java), null) as WeatherRepository)
            .refreshIfNeeded(true, System.currentTimeMillis())
    }

    /** Reloads the weather and keeps the repository's current conditions as the clock card's state. */
    suspend fun loadWeather(): Any? {
        refreshWeather()
        val weather = (ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherRepository::class.java), null) as WeatherRepository)
            .currentWeather
        result = weather?.let { WeatherState(it.label, R.drawable.ic_weather_rain) }
        return result
    }

    /** Re-entry for IconAssistantContinuation: runs loadWeather with that continuation. */
    fun invokeSuspend(continuation: Continuation<Any?>): Any? =
        (suspend { loadWeather() }).startCoroutineUninterceptedOrReturn(continuation)

    /** Whether the weather feature is on (the WEATHER_ENABLED pref SettingsToggleContinuation stores). */
    class WeatherEnabledCheck(private val prefs: SharedPreferences) {
        fun isFull(): Boolean = prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false)
    }

    /** Tells the change listeners a setting changed ([changes] is ChangeNotifier's mask; weather is 1024). */
    class ChangeFlusher(private val notifier: ChangeNotifier) {
        fun flush(reload: Boolean, changes: Long) = notifier.notifyChanged(reload, changes)
    }
}
