/*
 * Checks off the main thread whether billing is available and, if so, shows BillingDialog;
 * otherwise it flips the stored external-purchase flag, shows the new state and opens the purchase
 * screen.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import app.launcher.DialogController.showDialog
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleExternalPurchase(settings: SecretCommandHandler) {
    val activity: HomeActivity = settings.context
    // Only the availability check runs on IO; the dialog and preference work below resume on the
    // caller's dispatcher.
    val isAvailable = withContext(Dispatchers.IO) {
        isBillingAvailable(activity)
    }
    if (isAvailable) {
        showDialog(
            settings.scope,
            BillingDialog
        )
    } else {
        val sharedPreferences: SharedPreferences = settings.preferences
        // A missing key reads as false, so the first toggle stores true.
        val newValue = !sharedPreferences.getBoolean(
            "dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE",
            false
        )
        sharedPreferences.edit { putBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", newValue) }
        settings.showToggleState(newValue)
        (settings.purchaseLazy.value as ProPurchaseManager).openPurchaseScreen(null, PurchaseOrigin.NONE)
    }
}
