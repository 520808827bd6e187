package app.launcher

import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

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
 * The current promotion (its text, offer ids and end time) for ProPurchaseManager.onDismiss: `GET promotion` for the
 * device's language, on the IO dispatcher; null (the callers' "no promotion" path) when the backend has none.
 */
suspend fun OnboardingManager.loadPromotion(): ReminderSchedule? = withContext(Dispatchers.IO) {
    fetchOptional(backendUrl("promotion").addQueryParameter("lang", Locale.getDefault().language).build()) { promotion ->
        ReminderSchedule(promotion.getValue("text").jsonPrimitive.content,
            promotion.getValue("offerIds").jsonArray.map { it.jsonPrimitive.content }.toSet(),
            promotion.getValue("endTime").jsonPrimitive.long)
    }
}
