package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import core.ErrorDialogTask
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.R
import java.lang.ref.WeakReference
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /** Asks the registry's weather repository (none while weather is off or unpaid) for a fresh load now. */
    fun refreshWeather() {
        (ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherRepository::class.java), null) as WeatherRepository?)
            ?.refreshIfNeeded(true, System.currentTimeMillis())
    }

    /**
     * The weather location's automatic choice: a sheet plays the loading animation while LocationWeatherLoader finds
     * the device's place ([preferCached]: its last known fix, else a fresh one), keeps it as the dynamic weather
     * location (showLocation reloads the weather), names it in the sheet's header and closes the sheet.
     */
    fun locateAutomatically(preferCached: Boolean) {
        DialogController.showDialog(dialogManager, LocatingSheet(this, preferCached))
    }

    /** The automatic location's sheet: its title, the loading animation and the loader started once the sheet is built. */
    class LocatingSheet(private val presenter: SuspendCoroutine, private val preferCached: Boolean) : Function1 {
        override fun invoke(obj: Any?): Any {
            val builder = obj as DialogBuilder
            builder.setTitle(builder.getString(R.string.weather_location_automatic))
            builder.setContentView(R.layout.dialog_content_animation, { dialog: Any?, content: Any? ->
                val sheet = dialog as SimpleDialogSheet
                val animation = (content as View).findViewById<LottieAnimationView>(R.id.animation_view)!!
                animation.setAnimation(R.raw.loading_animation)
                animation.repeatCount = LottieDrawable.INFINITE
                animation.playAnimation()
                // The header fades in with the place's name (or the error) once the loader has it.
                sheet.rootView.findViewById<View>(R.id.header_text_view)!!.alpha = 0f
                val loader = LocationWeatherLoader(presenter, WeakReference(sheet.context), preferCached, true)
                sheet.scopeOwner.launch { loader.load(sheet, sheet.rootView) }
                Unit
            })
            return Unit
        }
    }

    /**
     * The weather location sheet (WeatherSuspendTask 0: the weather dialog's Location row, home's enter-location card):
     * Automatic locates the device, Fixed asks for a place.
     */
    fun chooseLocation() = ServiceLocator.scope().launch {
        when ((dialogManager as DialogManagerImpl).showMultiChoice(WeatherSuspendTask(0, this@SuspendCoroutine)).firstOrNull()) {
            LocationMode.DYNAMIC -> locateAutomatically(false)
            LocationMode.FIXED -> enterLocation()
        }
    }

    /** The fixed location: the first place found for the typed text (DispatchFunction 8), kept once its dialog is confirmed (ErrorDialogTask 14). */
    suspend fun enterLocation() {
        val found = Ref.ObjectRef<Any?>()
        (dialogManager as DialogManagerImpl).awaitOption(null, DispatchFunction(found, 8, this))
        val place = (found.element as List<*>?)?.firstOrNull() ?: return
        DialogController.showDialog(dialogManager, ErrorDialogTask(place, this, WeakReference(context), 14))
    }

    /** Reloads the weather and keeps the repository's current conditions as the clock card's state. */
    suspend fun loadWeather(): Any? {
        refreshWeather()
        val weather = (ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherRepository::class.java), null) as WeatherRepository?)
            ?.currentWeather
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
