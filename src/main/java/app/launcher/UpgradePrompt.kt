package app.launcher

import android.app.Activity
import android.content.Intent
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * Shows the pro upgrade screen (PurchaseProActivity) over activity for a feature that needs pro,
 * then runs onShown (HomeScreen's fab redraws its icon there).
 */
fun showUpgradePrompt(activity: Activity, onShown: () -> Unit) {
    activity.startActivity(Intent(activity, PurchaseProActivity::class.java))
    onShown()
}
