package app.launcher

import kotlinx.coroutines.CoroutineScope

// Coroutine block that reads the launcher's current product details and prefs when it runs
// and suspends until the offers have been shown.
fun AppLauncher.receiverSuspendLambda(): suspend CoroutineScope.() -> Unit = {
    (productDetails as OffersController).showOffers(prefs)
}
