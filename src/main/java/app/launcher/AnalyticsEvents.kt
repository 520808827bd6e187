package app.launcher

import android.util.Log

/**
 * Stand-in for the analytics event log: no analytics service is in the build (Analytics sends nothing),
 * so an event is only written to the debug log.
 */
object AnalyticsEvents {
    @JvmStatic
    fun log(analytics: Analytics?, event: String) {
        Log.d("AnalyticsEvents", event)
    }
}
