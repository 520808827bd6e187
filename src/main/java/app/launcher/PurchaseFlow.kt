package app.launcher

import android.view.View

/**
 * A purchase entry point for one origin (ProPurchaseManager.purchaseFlow): the purchase button's
 * texts and the screen it opens; [screen].show(view) opens the purchase screen from that view.
 */
class PurchaseFlow(
    @JvmField val button: PurchaseButtonData,
    @JvmField val screen: Screen,
) {
    /** Opens the purchase screen for the flow's origin. */
    class Screen(private val open: (View) -> Unit) {
        fun show(view: View) {
            open(view)
        }
    }
}
