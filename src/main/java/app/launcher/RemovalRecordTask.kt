/*
 * Writes a dismissal onto the stored Notification row as a suspend block: it reads the reason and
 * time from the entry, resolves NotificationDao from the root Koin scope, and runs the UPDATE on
 * the IO dispatcher.
 */
package app.launcher

import dralalio.launcher.notification.NotificationListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NotificationListener.setCancelReason's job: stores when and why [entry] was removed on its stored Notification row
 * (`removed_time`, `removed_reason`, matched by the notification's key).
 */
class RemovalRecordTask(
    val entry: NotificationItem,
    val listener: NotificationListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An entry with no dismiss reason leaves the row untouched.
        val reason = entry.dismissReason ?: return
        // A missing dismiss time falls back to the current wall-clock time in milliseconds.
        val time = entry.dismissTime ?: System.currentTimeMillis()
        val dao = listener.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(NotificationDao::class.java), null) as NotificationDao
        withContext(Dispatchers.IO) {
            dao.database.openHelper.writableDatabase.execSQL(
                "UPDATE Notification SET removed_time = ?, removed_reason = ? WHERE `key` = ?",
                arrayOf<Any?>(time, reason, entry.statusBarNotification.key)
            )
        }
    }
}
