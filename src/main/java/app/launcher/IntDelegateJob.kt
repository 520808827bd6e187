/*
 * Delegates to SuspendSource.fetchWeatherData with the given source and returns its result.
 */
package app.launcher

internal suspend fun fetchIntDelegate(source: SuspendSource) =
    SuspendSource.fetchWeatherData(source)
