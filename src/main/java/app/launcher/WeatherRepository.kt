/*
 * Keeps a weather forecast current for the launcher: it loads the stored forecast at start,
 * fetches new ones for the stored or a fresh device location in a supported language, and decides
 * when the next fetch is due. Every result, success or failure, goes through storeResult, which
 * saves data, sets nextUpdateTime and currentWeather and notifies the widget and listener. Clock
 * ticks reach refreshAt, and refreshIfNeeded starts at most one active fetch job at a time.
 * Preference changes to language, location or units reset or rebuild the held forecast, and an
 * enter-location prompt is offered while dynamic location is on and no location is stored.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.location.Location
import android.os.PowerManager
import dralalio.launcher.R
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.Result

class WeatherRepository(
    private val context: Context,
    private val scope: CoroutineScopeHolder,
    @JvmField val preferences: SharedPreferences,
    val locationHost: ColorStore,
    private val settings: WeatherSettings,
    val eventChannel: EventDispatcher,
    private val weatherApi: ThemeProvider,
    private val clock: ConstantsHolder,
    private val dispatchers: DispatcherProvider,
    val locationCache: LocationCache,
    private val weatherStore: LockScreenDefaults,
    private val locationService: LocationService,
    private val weatherRequester: WeatherRequester,
) : WeatherProvider, OnSharedPreferenceChangeListener, ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction> {

    /**
     * The rain start derived from the latest data; once the clock passes its stamp,
     * refreshIfNeeded recomputes it.
     */
    @JvmField var currentWeather: RainStart? = null
    var lastLocation: GeoPoint? = null
    /**
     * Zero until storeResult runs, so the first refreshIfNeeded call is always due to fetch.
     */
    var nextUpdateTime: Long = 0L
    var listener: WeatherListener? = null
    @JvmField var updateCallback: WidgetSettingsManager? = null
    @JvmField var refreshJob: Job? = null
    /**
     * Starts as a failure, so latestData() is null until a forecast is stored or fetched.
     */
    var latestResult: Result<WeatherData> = Result.failure(NoWeatherDataException("Weather not fetched yet"))
    // The event bus's prompt sources: this widget offers the enter-location card there (teardown drops it).
    @JvmField val setupPrompts: MutableMap<Any, Any> = eventChannel.sources
    // The home clock (ClockWidget) whose ticks reach refreshAt (teardown removes this listener).
    @JvmField val eventSource: ColorStore = locationHost

    companion object {
        /** Fetches [source]'s weather data: its private fetch, for IntDelegateJob's `fetchIntDelegate`. */
        suspend fun fetchWeatherData(source: WeatherRepository): WeatherData = source.fetchWeatherData()

        /**
         * The codes detectLanguage can return besides its "en" fallback; a code matches either a
         * locale's language or its language plus lowercased country.
         */
        val supportedLanguages: Array<String> = arrayOf("af", "al", "ar", "az", "bg", "ca", "cz", "da", "de", "el", "en", "es", "eu", "fa", "fi", "fr", "gl", "he", "hi", "hr", "hu", "id", "it", "ja", "kr", "la", "lt", "mk", "no", "nl", "pl", "pt", "pt_br", "ro", "ru", "se", "sk", "sl", "sp", "sr", "sv", "th", "tr", "ua", "uk", "vi", "zh_cn", "zh_tw", "zu")
    }

    init {
        scope.launch {
            // The stored forecast is passed through storeResult, so the update schedule and rain
            // start are rebuilt from it as well.
            weatherStore.load()?.let { storeResult(Result.success(it)) }
        }
        // Loads the stored forecast, registers for clock ticks and setting changes, offers the enter-location card and
        // refreshes (PreferenceSyncContinuation).
        scope.launch { syncPreferenceState(this@WeatherRepository) }
    }

    /**
     * The forecast stored by the last fetch: the one [weatherStore] keeps in this process, else the `weather2` cache file
     * read back by [WeatherCacheLoader] (or the failure that tells why none can be had).
     */
    suspend fun loadPreferenceState(): Result<WeatherData> {
        // A failure here means neither the in-process store nor a WeatherClient-backed cache can
        // supply data.
        weatherStore.load()?.let { return Result.success(it) }
        val client = weatherApi as? WeatherClient ?: return Result.failure(NoWeatherDataException("Weather not fetched yet"))
        @Suppress("UNCHECKED_CAST")
        val readCache = WeatherCacheLoader(client, null) as suspend CoroutineScope.() -> Result<WeatherData>
        return withContext(Dispatchers.IO, readCache)
    }

    private suspend fun fetchWeatherData(): WeatherData {
        // Without a stored location the fetch throws; refreshIfNeeded's runCatching turns that
        // into a failed result.
        val loc = settings.getLocation()
            ?: throw NoWeatherDataException("location missing")
        val storedCoord = loc

        val isDynamic = settings.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)
        val dynLoc = if (!isDynamic) {
            null
        } else {
            // May return null, in which case the stored coordinate is used unchanged.
            loadLocation(storedCoord)
        }

        // A fresh device location, when loadLocation returned one, takes priority over the stored
        // coordinate.
        val activeLocation: GeoPoint = dynLoc?.let { GeoPoint(it) } ?: storedCoord
        val settingsPreferences = settings.preferences
        var lang = settingsPreferences.getString("dralalio.launcher.key.WEATHER_LANGUAGE", null)
            ?: detectLanguage().also {
                settingsPreferences.edit().putString("dralalio.launcher.key.WEATHER_LANGUAGE", it).apply()
            }

        val result = withContext(Dispatchers.IO) {
            weatherApi.fetchWeather(activeLocation, lang)
        }
        // Recorded so onSharedPreferenceChanged can tell whether a location change differs from
        // what was last fetched.
        lastLocation = activeLocation

        // Only a new dynamic location is persisted; a fetch for the stored coordinate returns
        // without writing.
        if (dynLoc == null) return result

        val locationState = withContext(Dispatchers.IO) {
            // LocationState takes longitude first, then latitude.
            LocationState(activeLocation.longitude, activeLocation.latitude)
        }
        settings.storeLocationState(locationState, true)
        return result
    }

    private fun detectLanguage(): String {
        val resources = settings.context.resources
        val config = resources.configuration
        val deviceLocales: List<Locale> = if (FeatureFlags.hasLocaleList) {
            val localeList = config.locales
            // Copies the LocaleList in its own order, so the user's first preferred locale is
            // tried first.
            List(localeList.size()) { index -> localeList[index] }
                .ifEmpty { listOf(Locale.ENGLISH) }
        } else {
            @Suppress("DEPRECATION")
            listOf(config.locale)
        }

        // Matches either the plain language code or language_country, e.g. "pt_br"
        for (locale in deviceLocales) {
            // For a Portuguese (Brazil) locale, language "pt" and country "BR" give "pt_br", which
            // is in the list.
            val regionalCode = locale.language + "_" + locale.country.lowercase(Locale.ROOT)
            if (regionalCode in supportedLanguages) return regionalCode
            for (code in supportedLanguages) {
                // The language_country code is tried before the plain language code for each locale,
                // and earlier device locales win.
                if (code == locale.language) return code
                if (code == locale.language + "_" + locale.country.lowercase(Locale.ROOT)) return code
            }
        }

        // Reached when no device locale matches any supported code.
        return "en"
    }

    override fun resolveAction(action: LauncherPrompt, screen: OnboardingCallbacks): ResolvedAction {
        // Only the enter-location prompt is handled; any other action throws
        // IllegalArgumentException.
        require(action == LauncherPrompt.ENTER_LOCATION)
        return (screen.builder as CardBuilder).build(
            screen,
            R.string.weather_enter_location,
            null, 0, null,
            R.drawable.ic_location_on_24dp,
            0,
            LocationPromptReference(1, this)
        )
    }

    /**
     * Takes `now` as the oldest acceptable fix time: a fresh request is tried first, then a
     * last-known fix, and any fix older than `now` is discarded.
     */
    private suspend fun getFreshLocation(context: Context, isUrgent: Boolean, now: Long): Location? {
        val request = withContext(Dispatchers.IO) {
            locationService.buildRequest(context)
        } ?: return null

        val activeLocation = try {
            val result = locationService.requestLocation(request)
            if (result.time >= now) result else null
        } catch (_: NoLocationException) {
            null
        }

        if (activeLocation != null) return activeLocation

        // In power-save mode the last-known fallback is skipped and no location is returned.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (pm?.isPowerSaveMode == true) {
            return null
        }

        return try {
            val lastKnown = locationService.lastKnownLocation(request, isUrgent)
            if (lastKnown.time >= now) lastKnown else null
        } catch (_: NoLocationException) {
            null
        }
    }

    /**
     * Returns a device location only when the stored one is at least two hours old and the device
     * has moved 5 km or more; otherwise null keeps the stored location.
     */
    private suspend fun loadLocation(storedLocation: GeoPoint): Location? {
        val now = System.currentTimeMillis()
        val freshLimit = now - 7_200_000L
        val rawTimestamp = settings.preferences.getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L)
        // A timestamp in the future counts as never set, so the age becomes large and a new
        // location is sought.
        val lastTimestamp = if (rawTimestamp >= now) 0L else rawTimestamp
        val age = now - lastTimestamp

        if (age < 7_200_000L) return null

        // Example: a timestamp three hours old gives age 10,800,000 ms, past the two-hour gate and
        // under one day, so the request is urgent and accepts fixes no older than two hours.
        val isUrgent = age < 86_400_000L
        val candidate = getFreshLocation(context, isUrgent, freshLimit)

        if (candidate == null) {
            // After 14 days (1,209,600,000 ms) without a usable fix, the location cache is cleared
            // unless power-save mode is on.
            if (age > 1_209_600_000L && lastTimestamp != 0L) {
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                if (pm?.isPowerSaveMode != true) {
                    settings.clearLocationCache()
                }
            }
            return null
        }

        // A fix older than the last recorded location update is ignored.
        if (candidate.time < lastTimestamp) return null

        // A move of less than 5 km keeps the stored location
        val distanceBuffer = FloatArray(1)
        Location.distanceBetween(storedLocation.latitude, storedLocation.longitude, candidate.latitude, candidate.longitude, distanceBuffer)
        if (distanceBuffer[0] < 5000.0f) {
            // Refreshing the timestamp here makes the next check wait another two hours before
            // asking for a location again.
            preferences.edit().putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", now).apply()
            return null
        }

        return candidate
    }

    /**
     * Returns early while the schedule is not due; an urgent call forces a fetch early when the
     * data is more than 15 minutes old. Example: urgent, data created 20 minutes ago, before
     * nextUpdateTime: 20 > 15 minutes, so a fetch starts.
     */
    fun refreshIfNeeded(isUrgent: Boolean, now: Long) {
        val weather = currentWeather
        val data = latestData()
        if (weather != null && now > weather.stamp) {
            currentWeather = data?.findRainStart(now)
            updateCallback?.notifyStateChanged()
        }
        if (now < nextUpdateTime && (!isUrgent || data == null || now <= data.createdTimestamp + 900000L)) {
            return
        }
        // A job still running is left alone, so ticks never stack fetches.
        if (refreshJob?.isActive != true) {
            refreshJob?.cancel()
            refreshJob = scope.launch {
                // Exceptions from the fetch become a failed Result, which storeResult handles like
                // any other outcome.
                storeResult(runCatching { fetchIntDelegate(this@WeatherRepository) })
            }
        }
    }

    /**
     * The failure is stored at once so the widget stops showing old data; the caches are then
     * cleared off the main thread.
     */
    private fun resetWeather() {
        val result = Result.failure<WeatherData>(NoWeatherDataException("Cache cleared"))
        storeResult(result)
        scope.launch {
            withContext(dispatchers.io()) {
                locationCache.clear()
                weatherStore.clear()
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key, as delivered when preferences are cleared, is ignored.
        key ?: return
        when (key) {
            "dralalio.launcher.key.WEATHER_LANGUAGE" -> {
                if (preferences.contains("dralalio.launcher.key.WEATHER_LANGUAGE")) {
                    resetWeather()
                }
            }
            "dralalio.launcher.key.WEATHER_LOCATION_LONG" -> {
                // Only a location that differs from the last one fetched drops the forecast and
                // offers the enter-location prompt.
                if (settings.getLocation() != lastLocation) {
                    resetWeather()
                    eventChannel.dispatch(LauncherPrompt.ENTER_LOCATION, this)
                }
            }
            "dralalio.launcher.key.USE_METRIC_UNITS" -> {
                val data = latestData()
                if (data != null) {
                    // The same forecast is rebuilt with the current unit flag, so no new fetch is
                    // needed.
                    val converted = WeatherData(data.forecast, data.createdTimestamp, settings.isMetric())
                    storeResult(Result.success(converted))
                }
            }
        }
    }

    fun latestData(): WeatherData? {
        return latestResult.getOrNull()
    }

    /**
     * Sets the next fetch time from the data's creation time: 15 minutes while 10 to 90 percent of
     * the minutely points have at least 0.1 precipitation, else an hour; a failure sets it to now
     * so the next tick retries.
     */
    fun storeResult(result: Result<WeatherData>) {
        latestResult = result
        val now = System.currentTimeMillis()
        val data = result.getOrNull()
        data?.let { weatherStore.save(it) }
        val nextTime = if (data != null) {
            var rainyMinutes = 0
            var frequentUpdates = false
            val minutely = data.forecast.minutely
            if (minutely.isNotEmpty()) {
                for (m in minutely) {
                    if ((m as MinutelyWeatherDataPoint).precipitation >= 0.1f) rainyMinutes++
                }
                // Example: 12 rainy points of 60 give 0.2, a 15-minute interval; 58 of 60 give
                // about 0.97, an hourly one.
                val rainRatio = rainyMinutes.toDouble() / minutely.size
                frequentUpdates = rainRatio in 0.1..0.9
            }
            // Refresh every 15 minutes while only part of the next hour has precipitation, else hourly
            val interval = if (frequentUpdates) 900_000L else 3_600_000L
            data.createdTimestamp + interval
        } else {
            now
        }
        nextUpdateTime = nextTime
        // Failure leaves no data, so the rain start becomes null.
        currentWeather = data?.findRainStart(now)
        updateCallback?.notifyStateChanged()
        listener?.onComplete()
    }

    override fun canHandle(action: LauncherPrompt): Boolean {
        require(action == LauncherPrompt.ENTER_LOCATION)
        // The prompt applies only when the location is meant to follow the device and none is
        // stored yet.
        return settings.isDynamicLocation() && settings.getLocation() == null
    }

    override fun refreshAt(time: Long) {
        // Clock ticks are never urgent, so they fetch only once nextUpdateTime has passed.
        refreshIfNeeded(false, time)
    }

    /** Whether a fetch can run: it needs a stored location (fetchWeatherData fails without one). */
    fun canFetch(): Boolean = settings.getLocation() != null
}
