/*
 * Opens the Play Store subscriptions page in a VIEW intent. It targets one SKU when the
 * repository's "subs" list holds exactly one record, and otherwise opens the general page.
 */
package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View
import com.android.billingclient.api.PurchaseHistoryRecord

suspend fun manageSubscriptionContinuation(purchase: ProPurchaseManager, view: View) {
    val repository = purchase.purchaseRepository
    // Zero records or several records both give a null subscription, so the general page is used.
    val activePlan = repository.getActivePeriod("subs") as List<*>
    val subscription: PurchaseHistoryRecord? =
        (if (activePlan.size == 1) activePlan[0] else null) as PurchaseHistoryRecord?

    val sku = subscription?.let { LabelUtils.skuOf(it) }
    LabelUtils.startActivity(purchase.context, Intent(
        "android.intent.action.VIEW",
        Uri.parse(
            if (sku != null && sku.isNotEmpty()) {
                // An empty SKU also falls back to the general page.
                String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=dralalio.launcher",
                    sku
                )
            } else {
                "https://play.google.com/store/account/subscriptions"
            }
        )
    ), view)
}
