package app.launcher

import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import kotlinx.coroutines.launch

/** The membership sheet's plan change (ViewActionTask2 action 0); a failed change goes to the purchase error handler. */
suspend fun switchPlan(manager: ProPurchaseManager, activity: BaseActivity2) {
    try {
        manager.switchSubscriptionPeriod(activity as HostActivity)
    } catch (e: PurchaseException) {
        manager.subscriptionSettings.handle(e, null)
    }
}

/**
 * Adds or changes the account's e-mail address (ViewActionTask2 actions 1 and 2); once saved the membership sheet closes, a
 * dismissed dialog changes nothing.
 */
suspend fun editEmail(manager: ProPurchaseManager, change: Boolean) {
    val picker = manager.pickerProvider
    val current = (picker.config as BillingHost).currentAccount()?.email
    val title = picker.context.getString(if (change) R.string.account_change_email else R.string.account_add_email)
    val email = picker.askForEmail(title, if (change) current else null, manager.dialogManager) ?: return
    picker.saveEmail(email, saveImmediately = true)
    // Saved, the membership sheet under the dialog would show the account as it was: it closes, as a sheet does after
    // its action (a refusal's error sheet stays).
    if ((picker.config as BillingHost).currentAccount()?.email == email) {
        (manager.dialogManager as dralalio.launcher.dialog.DialogManagerImpl).currentDialog()?.dismiss()
    }
}

/** Removes the account's e-mail address (ViewActionTask2 action 4). */
suspend fun removeEmail(manager: ProPurchaseManager) {
    manager.pickerProvider.saveEmail(null, saveImmediately = true)
}

/**
 * The Pro screen's button for a Pro owner (PurchaseItemViewHolder mode 2): opens the membership sheet
 * (ProPurchaseManager.onProPurchase) over the screen, on the screen's lifecycle scope.
 */
class OpenMembershipAction(private val activity: HostActivity) : (Any?, Any?) -> Unit {
    override fun invoke(sheet: Any?, view: Any?) {
        val manager = ServiceLocator.koin().scopeRegistry.rootScope
            .get(null, ClassKey.of(KeyHandler::class.java), null) as ProPurchaseManager
        activity.lifecycleScope.launch { manager.onProPurchase(activity) }
    }
}
