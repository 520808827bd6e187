/*
 * Builds an authenticated weather2 request with coordinates and language as headers, sends it
 * through locationCache, and rethrows connection, serialization and I/O failures as
 * NoWeatherDataException.
 */
package app.launcher

import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.weather.NoWeatherDataException
import java.io.IOException
import kotlinx.serialization.SerializationException

suspend fun WeatherClient.fetchWeatherFetch(
    location: GeoPoint,
    lang: String,
): WeatherData {
    // The cast throws ClassCastException if the store is not a ModelProvider.
    val weatherStore = weatherStore as ModelProvider
    // A missing account or session token aborts before any request is built.
    val token = weatherStore.fetchAccount()?.sessionToken
        ?: throw NoWeatherDataException("st missing")

    val urlBuilder = RequestBuilder()
    urlBuilder.setAuthenticated(true)
    urlBuilder.path("weather2")
    urlBuilder.stringHeader("lat", location.latitude.toString())
    urlBuilder.stringHeader("long", location.longitude.toString())
    urlBuilder.stringHeader("lang", lang)
    val url = urlBuilder.build()

    val request = RequestHolder()
    request.url = url
    // Pairs the provider's token with the account's session token.
    request.authorize(tokenProvider.fetchToken(), token)
    val httpRequest = request.build()
    return try {
        locationCache.fetch(httpRequest, WeatherSuspendTask(2, this))
    } catch (e: ServerConnectionException) {
        throw NoWeatherDataException(cause = e)
    } catch (e: SerializationException) {
        throw NoWeatherDataException(cause = e)
    } catch (e: IOException) {
        throw NoWeatherDataException(cause = e)
    }
}
