/*
 * Restores purchases through the billing repository and reports the outcome in a long toast. A
 * BrException goes to the subscription settings' error handler instead.
 */
package app.launcher

import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.util.exception.BrException

suspend fun restorePurchasesCoroutine(activity: ProPurchaseManager) {
    try {
        val success = (activity.billingRepository as BillingRepositoryImpl).restorePurchases(activity.context, activity.purchaseScope)

        val message = if (success) R.string.purchases_restored else R.string.error_no_purchases_restored

        Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show()
    } catch (e: BrException) {
        activity.subscriptionSettings.onError(e, null)
    }
}
