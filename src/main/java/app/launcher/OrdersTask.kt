package app.launcher

import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The "orders" command: shows the stored purchases (the Purchase table) as order summaries
// (BrowserHelper.buildOrderSummary: order number, purchase time, product id), or that there are none.
internal class OrdersTask(private val handler: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches: the handler and an unused completion.
    constructor(handler: SecretCommandHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        val database = ServiceLocator.koin().get<Database>()
        val purchases = withContext(Dispatchers.IO) {
            PurchaseDao(database).allPurchases.filterIsInstance<Purchase>()
        }
        val text = if (purchases.isEmpty()) {
            "No orders"
        } else {
            purchases.joinToString("\n\n") { BrowserHelper.buildOrderSummary(PurchaseOrder(it)) }
        }
        DialogController.showDialog(handler.debugTools.dialogManager, InfoDialog("Orders", 0, text))
    }

    // A stored purchase as the order summary reads it.
    private class PurchaseOrder(private val purchase: Purchase) : RecordContract {
        override fun isLinked(): Boolean = true
        override fun getLabel(): String = purchase.orderId ?: ""
        override fun getTimestamp(): Long = purchase.purchaseTime
        override fun getPath(): String = purchase.sku
        override fun describe(): String = BrowserHelper.buildOrderSummary(this)
    }
}
