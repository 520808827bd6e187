package app.launcher

import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The "dumpneinternal" command: dumps the stored notification entries (Notification table: package, key, post
// and removal time, removal reason), newest first.
internal class DumpNeTask(private val handler: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches: the handler and an unused completion.
    constructor(handler: SecretCommandHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        val database = ServiceLocator.koin().get<Database>()
        val text = withContext(Dispatchers.IO) {
            val sb = StringBuilder()
            database.openHelper.readableDatabase.query(
                "SELECT package, `key`, post_time, removed_time, removed_reason FROM Notification ORDER BY post_time DESC"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    sb.append(cursor.getString(0)).append(' ').append(cursor.getString(1))
                        .append(' ').append(cursor.getLong(2)).append(' ').append(cursor.getLong(3))
                        .append(' ').append(cursor.getInt(4)).append('\n')
                }
            }
            if (sb.isEmpty()) "No notification entries" else sb.toString()
        }
        DialogController.showDialog(handler.debugTools.dialogManager, InfoDialog("Notification entries", 0, text))
    }
}
