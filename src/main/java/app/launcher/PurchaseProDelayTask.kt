package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PurchaseProDelayTask(private val activity:PurchaseProActivity) : (Any?, Continuation<Any?>) -> Any? {
   /** The activity's launch form: `CoroutineUtils.launch(scope, null, PurchaseProDelayTask(activity, null), 3)`. */
   constructor(activity: PurchaseProActivity, completion: Continuation<*>?) : this(activity)

   /** As a launched block: runs [invoke] on the coroutine's continuation. */
   override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
      (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

   suspend fun invoke() {
        // Sets the flag only after an 800 ms pause, then shows the current purchase state (state
        // changes before that were only logged).
        kotlinx.coroutines.delay(800)
        activity.active = true
        activity.onPurchaseStateChanged(activity.purchaseState)
    }
}
