/*
 * Shows a non-cancelable DialogHost and suspends until the continuation given to
 * DialogResultCallback resumes, returning that value.
 */
package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun dialogFlowContinuation(
    dialogManager: DialogManagerImpl,
    holder: SettingsProxy,
    source: kotlin.jvm.functions.Function1<*, *>,
): Any? = suspendCancellableCoroutine { continuation ->
    val dialog = DialogHost(dialogManager.context, holder, DialogResultCallback(source, continuation, 1))
    dialog.cancelable = false

    // Registered before presenting, so coroutine cancellation reaches DialogCancelHandler along
    // with this dialog.
    continuation.invokeOnCancellation(DialogCancelHandler(dialogManager, 1, dialog))

    DialogController.presentDialog(dialogManager, dialog)
}
