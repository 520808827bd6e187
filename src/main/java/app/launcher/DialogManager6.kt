package app.launcher

/**
 * A listener of the purchase host (its `listeners`): told when verifying a purchase failed (ProPurchaseManager then
 * posts the purchase-failed notice).
 */
interface DialogManager6 {
    fun onResult()
}
