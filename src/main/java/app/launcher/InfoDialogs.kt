package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl

/**
 * Shows a plain information dialog (a title and a text, one close button) for a screen and suspends until it is
 * closed; AccessibilityBrokenDialog's broken-service notice goes through it.
 */
object InfoDialogs {
    suspend fun showDialog(visibilityState: DialogContext?, dialogOwner: DialogManager, titleRes: Int, textRes: Int, style: DialogStyle) {
        (dialogOwner as DialogManagerImpl).awaitOption(visibilityState) { builder: DialogBuilder ->
            builder.setTitle(builder.getText(titleRes))
            builder.message = builder.getText(textRes)
            Unit
        }
    }
}
