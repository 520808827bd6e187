package app.launcher

import dralalio.launcher.R

/** The membership sheet's plan change (ViewActionTask2 action 0); a failed change goes to the purchase error handler. */
suspend fun switchPlan(manager: ProPurchaseManager, activity: BaseActivity2) {
    try {
        manager.switchSubscriptionPeriod(activity as HostActivity)
    } catch (e: PurchaseException) {
        manager.subscriptionSettings.handle(e, null)
    }
}

/** Adds or changes the account's e-mail address (ViewActionTask2 actions 1 and 2); a dismissed dialog changes nothing. */
suspend fun editEmail(manager: ProPurchaseManager, change: Boolean) {
    val picker = manager.pickerProvider
    val current = manager.billingRepository.getAccountInfo()?.email
    val title = picker.context.getString(if (change) R.string.account_change_email else R.string.account_add_email)
    val email = picker.askForEmail(title, if (change) current else null, manager.dialogManager) ?: return
    picker.saveEmail(email, saveImmediately = true)
}

/** Removes the account's e-mail address (ViewActionTask2 action 4). */
suspend fun removeEmail(manager: ProPurchaseManager) {
    manager.pickerProvider.saveEmail(null, saveImmediately = true)
}
