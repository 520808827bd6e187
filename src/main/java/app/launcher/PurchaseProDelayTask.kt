package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity

class PurchaseProDelayTask(private val activity:PurchaseProActivity) {
   suspend fun invoke() {
        // Sets the flag only after an 800 ms pause, then shows the offer.
        kotlinx.coroutines.delay(800)
        activity.delayPassed = true
        activity.specialOffer.showOffer()
    }
}
