package app.launcher

import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException

/**
 * Rethrows anything but [NoWeatherDataException]; when the server was unreachable it waits on
 * the location cache and reports the error as handled.
 */
class WeatherErrorHandler(val repository: WeatherRepository) :
  suspend (Exception) -> Boolean {
  override suspend fun invoke(error: Exception): Boolean {
    // Any other error type propagates to the caller unchanged.
    if (error !is NoWeatherDataException) {
      throw error
    }

    // Counts as handled only after the location cache poll returns; any other cause reports false.
    if (error.cause is ServerUnreachableException) {
      (repository.locationCache as ApiClient).waitAndPoll()
      return true
    }

    return false
  }
}
