/*
 * Asks the user for an email and saves it immediately; a null answer saves nothing.
 */
package app.launcher

import dralalio.launcher.R

suspend fun promptForEmail(newAccount: AccountInfo?, email: String?, presenter: IconPackPicker) {
    // Change-email text needs both an account and an email; with no account, the plain request is
    // shown.
    val strId = if (newAccount != null) {
        if (email != null) R.string.account_change_email else R.string.account_add_email
    } else {
        R.string.account_please_enter_email
    }

    val newEmail: String? = presenter.askForEmail(
        presenter.context.getString(strId),
        initialText = email
    )

    if (newEmail == null) {
        return
    }

    presenter.saveEmail(newEmail, saveImmediately = true)
}
