package app.launcher

import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The "showbackendsimilariconsinternal" command: shows the similar apps the backend gave for icons (the SimilarApp
// table: each app's similar apps in their order), or that there are none.
internal class SimilarIconsTask(private val handler: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches: the handler and an unused completion.
    constructor(handler: SecretCommandHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        val database = ServiceLocator.koin().get<Database>()
        val text = withContext(Dispatchers.IO) {
            val sb = StringBuilder()
            database.openHelper.readableDatabase.query(
                "SELECT original_app_package_name, similar_app_package_name FROM SimilarApp " +
                    "ORDER BY original_app_package_name, similar_app_index"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    sb.append(cursor.getString(0)).append(" -> ").append(cursor.getString(1)).append('\n')
                }
            }
            if (sb.isEmpty()) "No similar apps" else sb.toString()
        }
        DialogController.showDialog(handler.debugTools.dialogManager, InfoDialog("Similar icons", 0, text))
    }
}
