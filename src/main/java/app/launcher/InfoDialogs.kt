package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl

/**
 * Shows a plain information dialog (a title and a text, one close button) for a screen and suspends until it is
 * closed; AccessibilityBrokenDialog's broken-service notice goes through it.
 */
object InfoDialogs {
    suspend fun showDialog(visibilityState: DialogContext?, dialogOwner: DialogManager, titleRes: Int, textRes: Int, style: DialogStyle) {
        (dialogOwner as DialogManagerImpl).awaitOption(visibilityState) { builder: DialogBuilder ->
            builder.setTitle(builder.getText(titleRes))
            DialogController.setMessage(builder, builder.getText(textRes), false, false, 6)
            DialogController.setPositiveButton(builder, builder.getString(R.string.button_close), null, 4)
            Unit
        }
    }
}
