package app.launcher

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * The weather service client: fetches a location's forecast from the backend's `weather2` call
 * ([fetchWeatherFetch]) for the signed-in account ([weatherStore], the account repository) with the
 * sign-in token ([tokenProvider]) over the HTTP client ([locationCache]); the parsed answer is kept in
 * the `weather2` cache file ([WeatherSuspendTask] kind 2), which [WeatherCacheLoader] reads back.
 */
class WeatherClient(
    @JvmField val context: Context,
    @JvmField val dispatchers: Json,
    @JvmField val settings: WeatherSettings,
    @JvmField val weatherStore: LockScreenDefaults,
    @JvmField val tokenProvider: TokenSource,
    @JvmField val locationCache: LocationCache,
) : ThemeProvider {
    override suspend fun fetchWeather(location: GeoPoint, language: String): WeatherData =
        fetchWeatherFetch(location, language)
}
