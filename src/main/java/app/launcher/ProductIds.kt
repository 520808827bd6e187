package app.launcher

import com.android.billingclient.api.ProductDetails

// Pro product ids read "<n>.<type>.pro.<period>" (ProPurchaseManager.getProductIds: "13.sub.pro.monthly",
// "11.sub.pro.yearly", "12.iap.pro.lifetime"): the type part gives the product type (2 a subscription, 1 a
// one-time purchase, 0 unknown) and a subscription's last part its period.

fun productTypeOf(sku: String): Int {
    val parts = sku.split('.')
    return when (parts.getOrNull(1)) {
        "sub" -> 2
        "iap" -> 1
        else -> 0
    }
}

fun periodOf(sku: String): SubscriptionPeriod? = when (sku.substringAfterLast('.')) {
    "monthly" -> SubscriptionPeriod.MONTHLY
    "yearly" -> SubscriptionPeriod.YEARLY
    else -> null
}

// The subscription offer to buy: the first promotional offer whose id is one of offerIds, else the base
// plan (the offer without an id); null when the product has no offers.
fun findOffer(details: ProductDetails, offerIds: Set<String>): ProductDetails.SubscriptionOfferDetails? {
    val offers = details.subscriptionOfferDetails ?: return null
    return offers.firstOrNull { it.offerId != null && it.offerId in offerIds }
        ?: offers.firstOrNull { it.offerId == null }
        ?: offers.firstOrNull()
}

/**
 * The current promotion (its text, offer ids and end time) for ProPurchaseManager.onDismiss. Stand-in for the product's
 * backend, which serves promotions and shows in no file: no promotion, the callers' own "no promotion" path.
 */
suspend fun OnboardingManager.loadPromotion(): ReminderSchedule? = null
