package app.launcher

/** Passes the pending value on to [collector]. */
class PopupWidgetCollector(private val collector: SuspendBlock) {

    var pendingValue: Any? = null

    /**
     * Passes pendingValue as it stands, null if it was never set.
     */
    suspend fun collect() {
        collector(pendingValue)
    }
}
