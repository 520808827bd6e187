/*
 * Waits for the add-item dialog's answer; only a positive answer shows a confirmation dialog and
 * runs the add-item coroutine, and the activity finishes either way.
 */
package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.shortcut.AddItemActivity

internal suspend fun AddItemActivity.addItemFlow() {
    // The activity's host must be a DialogManagerImpl, since the result is awaited through that
    // type.
    val added = (activityHost as DialogManagerImpl)
        .awaitDialogResult(DialogContext.ADD_ITEM, b.CallbackFunction(7, this)) ==
        DialogButton.POSITIVE
    if (added) {
        DialogController.showDialog(activityHost, ItemAddedDialog.INSTANCE)
        AddItemActivity.addItemCoroutine(this)
    }
    finish()
}
