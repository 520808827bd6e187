package app.launcher

import android.content.Context
import android.location.Location

/**
 * The registry's location service (CalendarModuleFactory resolves it; LocationWeatherLoader casts
 * it to ContextBinding, the class that does the work). The weather source asks it for a request
 * (null when none can be made for [context]), then for a fresh fix or the last known one; both
 * throw NoLocationException when no fix can be had.
 */
interface LocationService {
    fun buildRequest(context: Context): Any?

    suspend fun requestLocation(request: Any): Location

    suspend fun lastKnownLocation(request: Any, urgent: Boolean): Location
}
