package app.launcher

import android.view.View
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A lock screen's billing manager (PurchaseStateObserver swaps one per lock state). The members taking a
 * continuation return COROUTINE_SUSPENDED while they wait and resume it when done.
 */
interface BillingManager {
    /** Stops the load in progress. */
    fun cancel()

    /** Waits for the stopped load to end, then lets go of the manager's work for good. */
    fun release(completion: Continuation<Unit>): Any?

    /** Loads the products to show. */
    fun load(completion: Continuation<Unit>): Any?

    /** Shows the loaded products' titles in the screen's products view (hidden when there are none). */
    fun render()
}

/** A billing manager that loads [productIds]' details through [catalog] (none when billing can't answer). */
abstract class ProductBillingManager(
    val screen: PurchaseLockScreen,
    private val catalog: EventTracker,
    private val productIds: List<String>,
) : BillingManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loading: Job? = null

    @Volatile
    var products: List<ProductDetails> = emptyList()

    /** Which loaded products this manager shows. */
    protected abstract fun shows(product: ProductDetails): Boolean

    /** Told of the products a load found. */
    protected open fun onLoaded(found: List<ProductDetails>) {
        products = found
    }

    override fun cancel() {
        loading?.cancel()
    }

    override fun release(completion: Continuation<Unit>): Any? = (suspend {
        loading?.join()
        scope.cancel()
    }).startCoroutineUninterceptedOrReturn(completion)

    override fun load(completion: Continuation<Unit>): Any? = (suspend {
        val job = scope.launch {
            val found = try {
                catalog.queryProductDetails(productIds).values.filter { shows(it) }
            } catch (e: BrException) {
                emptyList()
            }
            onLoaded(found)
        }
        loading = job
        job.join()
    }).startCoroutineUninterceptedOrReturn(completion)

    override fun render() {
        val view = screen.productsView
        val shown = products
        view.text = shown.joinToString("\n") { it.title }
        view.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The unlocked screen's manager: every product of [settings], kept in [store] for its listeners too. */
class DefaultBillingManager(
    screen: PurchaseLockScreen,
    catalog: EventTracker,
    settings: List<String>,
    private val store: ProductStore,
) : ProductBillingManager(screen, catalog, settings) {
    override fun shows(product: ProductDetails): Boolean = true

    override fun onLoaded(found: List<ProductDetails>) {
        super.onLoaded(found)
        store.details = ArrayList(found)
        for (listener in ArrayList(store.listeners)) {
            listener.onProductsChanged()
        }
    }
}

/** The locked screen's offer manager: the products of [offerSettings] with a free trial offer, or those without one. */
class ProOfferBillingManager(
    screen: PurchaseLockScreen,
    private val withTrial: Boolean,
    offerCatalog: EventTracker,
    offerSettings: List<String>,
) : ProductBillingManager(screen, offerCatalog, offerSettings) {
    override fun shows(product: ProductDetails): Boolean {
        val hasTrial = product.subscriptionOfferDetails.orEmpty().any { offer ->
            offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
        }
        return hasTrial == withTrial
    }
}
