package app.launcher

import android.view.View
import android.widget.TextView

/**
 * A purchase screen run by lock state (PurchaseStateObserver): the purchase state it shows, its lock state (NONE,
 * with [statusView] shown, until a purchase state is shown), the billing manager of that lock state, and the offer
 * panel built for the shown purchase state. Changes are made while holding [stateLock].
 */
class PurchaseLockScreen(
    private val model: PurchaseStateModel,
    val statusView: View,
    val offerView: View,
    val productsView: TextView,
    val defaultComponents: DefaultBillingComponents,
    val offerComponents: OfferBillingComponents,
) {
    val stateLock: SuspendLock = SuspendLockImpl()
    var shownPurchaseState: PurchaseState? = null
    var offerPanel: OfferPanel? = null
    var lockState: LockState? = LockState.NONE
    var billingManager: BillingManager? = null

    /** Where the screen reads the current purchase state. */
    fun purchaseModel(): PurchaseStateModel = model

    companion object {
        /** The offer panel for [state]: none once the purchase is completed, else one over the screen's offer view. */
        @JvmStatic
        fun createOfferPanel(screen: PurchaseLockScreen, state: PurchaseState?): OfferPanel? =
            if (state == PurchaseCompleted.instance) null else OfferPanel(screen.offerView)
    }
}

/** A lock screen's lock state: NONE before a purchase state is shown. */
enum class LockState { NONE, UNLOCKED, LOCKED }

/** A purchase's state as a lock screen follows it; [PurchaseCompleted] unlocks the screen. */
abstract class PurchaseState

/** The state of a completed purchase. */
class PurchaseCompleted private constructor() : PurchaseState() {
    companion object {
        @JvmField
        val instance = PurchaseCompleted()
    }
}

/** The purchase state a lock screen follows; set by what learns of the purchase. */
class PurchaseStateModel {
    @Volatile
    var purchaseState: PurchaseState? = null
}

/** What the unlocked screen's billing manager works with: the billing repository, its product ids, the product store. */
class DefaultBillingComponents(val catalog: EventTracker, val settings: List<String>, val store: ProductStore)

/** What the locked screen's offer billing managers work with: the billing repository and the offered product ids. */
class OfferBillingComponents(val offerCatalog: EventTracker, val offerSettings: List<String>)
