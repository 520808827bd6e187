package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity

class PurchaseProDelayTask(private val activity:PurchaseProActivity) {
   suspend fun invoke() {
        // Sets the flag only after an 800 ms pause, then shows the current purchase state (state
        // changes before that were only logged).
        kotlinx.coroutines.delay(800)
        activity.active = true
        activity.onPurchaseStateChanged(activity.purchaseState)
    }
}
