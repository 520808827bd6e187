package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Дожидается обновления и затем показывает диалог группировки уведомлений.
internal class NotificationBatchTask(
    private val scope: PaletteUpdater,
    private val activity: BatchedNotificationsActivity
) : (Any?, Continuation<Any?>) -> Any? {
    /** The activity's launch form: `CoroutineUtils.launch(scope, null, NotificationBatchTask(updater, activity, null), 3)`. */
    constructor(scope: PaletteUpdater, activity: BatchedNotificationsActivity, completion: Continuation<*>?) : this(scope, activity)

    /** As a launched block: runs [run] on the coroutine's continuation. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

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
