package app.launcher

import dralalio.launcher.R

/**
 * The notifications page's information dialog (PreferenceActionHandler2 click 7): titled with the page, it says what
 * the notifications on the home screen are, with a button that closes it.
 */
object DialogDescriptor : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val dialog = builder as DialogBuilder
        dialog.setTitle(dialog.getString(R.string.notifications))
        DialogController.setMessage(dialog, dialog.getString(R.string.notification_onboarding_title), false, false, 6)
        DialogController.setPositiveButton(dialog, dialog.getString(R.string.button_okay), null, 4)
        return Unit
    }
}
