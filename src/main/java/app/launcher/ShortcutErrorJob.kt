/*
 * Suspending job that reports a failed shortcut operation through the host's handler, passing its
 * dialog handle, exception and true.
 */
package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException

class ShortcutErrorJob(
    val host: AppActionHandler,
    val info: DialogHandle,
    val exception: NougatShortcutOpException
) {

    suspend operator fun invoke() {
        val dialogs = host.handler
        dialogs.reportShortcutError(info, exception, true)
    }
}
