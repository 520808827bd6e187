/*
 * Restores preference state, then subscribes the repository to clock-widget and preference
 * changes, dispatches ENTER_LOCATION and requests a refresh if needed.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncPreferenceState(source: WeatherRepository) {
    // Only the load runs on Dispatchers.IO; the later steps resume on the caller's dispatcher.
    val mapResult = withContext(Dispatchers.IO) { source.loadPreferenceState() }
    source.storeResult(mapResult)
    val clockWidget = source.locationHost
    (clockWidget as ClockWidget).addListener(source)
    source.preferences.registerOnSharedPreferenceChangeListener(source)
    source.eventChannel.dispatch(LauncherPrompt.ENTER_LOCATION, source)
    source.refreshIfNeeded(false, System.currentTimeMillis())
}
