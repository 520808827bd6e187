package app.launcher

/**
 * Told once when the app's services are up (ProPurchaseManager starts emitting its promotion notice and caches the
 * longest free trial here).
 */
interface WatchStateTracker {
    fun onDismiss()
}
