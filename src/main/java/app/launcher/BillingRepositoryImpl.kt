package app.launcher

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The account repository's billing side (the registry's ModelProvider): the purchases stored in the
 * Purchase table and the purchase status read from them, the account's entitlement and the stored
 * free-trial flag. status reads the purchases the last getPurchases call loaded.
 */
class BillingRepositoryImpl(
    private val purchaseDao: PurchaseDao,
    private val prefs: SharedPreferences
) : ModelProvider() {

    @Volatile
    private var loaded: List<Purchase> = emptyList()

    suspend fun getPurchases(): Collection<Purchase> = withContext(Dispatchers.IO) {
        val purchases = purchaseDao.allPurchases.filterIsInstance<Purchase>()
        loaded = purchases
        purchases
    }

    /** Writes the purchases the billing sync reports (SyncPurchasesTask) into the Purchase table, then loads them. */
    fun savePurchases(scope: CoroutineScope, records: List<PurchaseHistoryRecord>) = scope.launch {
        withContext(Dispatchers.IO) {
            purchaseDao.insertionAdapter.insert(records.map { Purchase(it.purchaseToken, it.products[0], it.purchaseTime, null, null, 0) })
        }
        getPurchases()
    }

    /**
     * Restore purchases: (re)connects the billing service and syncs as the Pro screen does (SyncPurchasesTask.sync: the
     * store's purchases stored here, the account signed in with a Pro one, else read again, on [scope]), then the registry's
     * ProManager holds Pro as the Pro screen's refresh holds it; true when the store holds a purchase to restore.
     */
    fun restorePurchases(context: Context, scope: CoroutineScope): Boolean {
        val component = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PurchaseComponent::class.java), null) as PurchaseComponent
        component.billing.connect()
        val job = SyncPurchasesTask.sync(component.billing, component.offers, component.subscriptions, component.accounts, prefs, context, scope)
        val proPurchase = PurchaseController.proPurchases(component.billing, component.offers, component.subscriptions).isNotEmpty()
        scope.launch {
            job?.join()
            component.store.pro = proPurchase || component.accounts.accountInfo?.entitlement?.subscribed == true
        }
        return component.billing.purchases.isNotEmpty()
    }

    val status: BillingStatus
        get() {
            val active = accountInfo?.entitlement?.active == true
            val hasPlayPurchase = loaded.isNotEmpty()
            return BillingStatus(
                hadFreeTrial = prefs.getBoolean(KEY_HAD_FREE_TRIAL, false),
                // an entitlement without a Play purchase was bought elsewhere
                isPlayPurchase = hasPlayPurchase || !active,
                hasPurchase = hasPlayPurchase || active
            )
        }

    class BillingStatus(
        @JvmField val hadFreeTrial: Boolean,
        @JvmField val isPlayPurchase: Boolean,
        @JvmField val hasPurchase: Boolean
    )

    companion object {
        const val KEY_HAD_FREE_TRIAL = "dralalio.launcher.key.HAD_FREE_TRIAL"
    }

    /** The purchases as last loaded by [getPurchases]. */
    val loadedPurchases: List<Purchase>
        get() = loaded
}
