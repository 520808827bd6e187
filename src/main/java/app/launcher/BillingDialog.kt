package app.launcher

import dralalio.launcher.R

/**
 * The "prefer external purchase" command's dialog when Play billing is available
 * (toggleExternalPurchase): the preference stays as it is, and the dialog says why.
 */
object BillingDialog : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val dialog = builder as DialogBuilder
        dialog.setTitle(dialog.getString(R.string.external_purchase_billing_available_title))
        DialogController.setMessage(dialog, dialog.getString(R.string.external_purchase_billing_available_message), true, false, 0)
        return Unit
    }
}
