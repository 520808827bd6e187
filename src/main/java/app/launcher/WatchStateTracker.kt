package app.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Told when the billing connection is set up (EventTracker.listeners): ProPurchaseManager then starts emitting its
 * promotion notice and caches the longest free trial (onDismiss). A lost connection needs nothing here.
 */
interface WatchStateTracker : BillingClientStateListener {
    fun onDismiss()

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            onDismiss()
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
