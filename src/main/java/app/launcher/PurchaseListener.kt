package app.launcher

/**
 * A listener of the billing tracker (EventTracker's `listeners`): handed the purchases the store reports.
 */
interface PurchaseListener {
    suspend fun onResult(purchases: Collection<Purchase>)
}
