package app.launcher

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import dralalio.launcher.util.exception.BrException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The app's Play Billing repository: keeps the connection to Play's billing service
 * ([billingConnection]), queries the subscriptions' product details and launches subscription
 * changes. [listeners] are told each time the connection is set up or lost. A call that needs the
 * connection waits for it ([track]); a billing answer other than OK is thrown as [BrException].
 */
class EventTracker(
    context: Context,
    private val subscriptionProductIds: List<String>
) : BillingClientStateListener {

    val billingConnection: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().build()

    val listeners: MutableList<BillingClientStateListener> = CopyOnWriteArrayList()

    // Calls waiting for the connection's setup to answer; one connection attempt serves them all.
    private val waiting = ArrayList<CancellableContinuation<BillingResult>>()
    private var connecting = false

    /** Whether the billing connection is set up. */
    fun hasConsent(): Boolean = billingConnection.isReady()

    /** Drops the billing connection and starts a new one. */
    fun resetConsent() {
        billingConnection.endConnection()
        synchronized(waiting) {
            connecting = true
        }
        billingConnection.startConnection(this)
    }

    /**
     * Waits until the billing connection is set up (starting it if needed) and returns the setup's
     * answer; OK at once when it is already ready. [tag] names the caller in the log.
     */
    suspend fun track(tag: String?): BillingResult {
        if (billingConnection.isReady()) {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        }
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            val start: Boolean
            synchronized(waiting) {
                waiting.add(continuation)
                start = !connecting
                connecting = true
            }
            if (start) {
                billingConnection.startConnection(this)
            }
        }
        if (tag != null) {
            Log.d(TAG, "$tag: billing setup answered ${result.responseCode}")
        }
        return result
    }

    /** [track] for a caller that gives no tag. */
    suspend fun track(): BillingResult = track(null)

    /** Connects to billing if not yet connected; tells whether the connection is now set up. */
    suspend fun process(): Boolean =
        track("process").responseCode == BillingClient.BillingResponseCode.OK

    /** The subscriptions' product details, by product id; products Play doesn't know are missing. */
    suspend fun queryProductDetails(productIds: List<String>): Map<String, ProductDetails> {
        requireConnection("queryProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        val (result, details) = suspendCancellableCoroutine<Pair<BillingResult, List<ProductDetails>>> { continuation ->
            billingConnection.queryProductDetailsAsync(params) { result, list ->
                continuation.resume(result to list)
            }
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BrException(result)
        }
        return details.associateBy { it.productId }
    }

    /** Launches Play's flow that moves the purchase [oldPurchaseToken] to [details]' offer [offerToken]. */
    suspend fun launchUpgradeFlow(activity: Activity, details: ProductDetails, offerToken: String, oldPurchaseToken: String) {
        requireConnection("launchUpgradeFlow")
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            ))
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .build()
            )
            .build()
        val result = withContext(Dispatchers.Main) {
            billingConnection.launchBillingFlow(activity, params)
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BrException(result)
        }
    }

    /**
     * The longest free trial any subscription offer gives, in days (a free pricing phase's period
     * times its cycles); 0 when there is none or billing can't answer.
     */
    suspend fun getMaxFreeTrialDays(): Int {
        val details = try {
            queryProductDetails(subscriptionProductIds)
        } catch (e: BrException) {
            Log.w(TAG, "No product details for the free trial", e)
            return 0
        }
        var max = 0
        for (product in details.values) {
            for (offer in product.subscriptionOfferDetails ?: emptyList()) {
                for (phase in offer.pricingPhases.pricingPhaseList) {
                    if (phase.priceAmountMicros == 0L) {
                        max = maxOf(max, periodDays(phase.billingPeriod) * maxOf(1, phase.billingCycleCount))
                    }
                }
            }
        }
        return max
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        answerWaiting(result)
        for (listener in listeners) {
            listener.onBillingSetupFinished(result)
        }
    }

    override fun onBillingServiceDisconnected() {
        answerWaiting(
            BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .build()
        )
        for (listener in listeners) {
            listener.onBillingServiceDisconnected()
        }
    }

    private fun answerWaiting(result: BillingResult) {
        val answered = synchronized(waiting) {
            connecting = false
            waiting.toList().also { waiting.clear() }
        }
        for (continuation in answered) {
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }

    private suspend fun requireConnection(tag: String) {
        val setup = track(tag)
        if (setup.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BrException(setup)
        }
    }

    /**
     * The latest purchase of each product of [productType] ("subs" or "inapp") from Play's purchase
     * history (ManageSubscriptionContinuation reads the one active subscription from it); none when
     * billing can't answer (as Play's failed history query gives no list), so that caller opens
     * Play's general subscriptions page.
     */
    suspend fun getActivePeriod(productType: String): List<PurchaseHistoryRecord> {
        val setup = track("getActivePeriod")
        if (setup.responseCode != BillingClient.BillingResponseCode.OK) {
            return emptyList()
        }
        val (result, records) = suspendCancellableCoroutine<Pair<BillingResult, List<PurchaseHistoryRecord>?>> { continuation ->
            billingConnection.queryPurchaseHistoryAsync(productType) { result, list ->
                continuation.resume(result to list)
            }
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "No purchase history: billing answered ${result.responseCode}")
            return emptyList()
        }
        return records ?: emptyList()
    }

    companion object {
        private const val TAG = "EventTracker"

        /** Days in an ISO 8601 period such as P3D, P1W, P1M or P1Y (a month is 30 days, a year 365). */
        private fun periodDays(period: String): Int {
            var days = 0
            var number = 0
            for (c in period.removePrefix("P")) {
                when (c) {
                    in '0'..'9' -> number = number * 10 + (c - '0')
                    'D' -> { days += number; number = 0 }
                    'W' -> { days += number * 7; number = 0 }
                    'M' -> { days += number * 30; number = 0 }
                    'Y' -> { days += number * 365; number = 0 }
                    else -> throw IllegalArgumentException("Not an ISO 8601 period: $period")
                }
            }
            return days
        }
    }

    /** The product details of [services] (MapResultMapper's pro entries), by product id. */
    suspend fun loadEntries(services: List<ContentItem.Service>): Map<String, ProductDetails> =
        queryProductDetails(services.map { it.productId })
}
