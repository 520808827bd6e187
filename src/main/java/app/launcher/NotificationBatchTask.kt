package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.notification.batching.BatchedNotificationsActivity

// Дожидается обновления и затем показывает диалог группировки уведомлений.
internal class NotificationBatchTask(
    private val scope: PaletteUpdater,
    private val activity: BatchedNotificationsActivity
) {
    suspend fun run() {
        // The dialog is shown only after runSuspend returns, so it always follows the completed
        // update. The same updater is then passed to showDialog.
        scope.runSuspend()
        val holder: ContextHolder2 = activity
        val dialogManager: DialogManager = holder.activityHost
        val dialogType = DialogContext.NOTIFICATION_BATCH
        (dialogManager as DialogManagerImpl).showDialog(scope, dialogType)
    }
}
