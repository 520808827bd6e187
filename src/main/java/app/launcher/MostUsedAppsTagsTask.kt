package app.launcher

import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The "showmostusedappstagsinternal" command: the tags of the most used apps (App table's usage, highest first).
internal class MostUsedAppsTagsTask(private val handler: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches: the handler and an unused completion.
    constructor(handler: SecretCommandHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        val database = ServiceLocator.koin().get<Database>()
        val text = withContext(Dispatchers.IO) {
            appTagsText(database.appDao().getAllApps().sortedByDescending { it.usage }.take(MOST_USED_COUNT))
        }
        DialogController.showDialog(handler.debugTools.dialogManager, InfoDialog("Most used apps' tags", 0, text))
    }

    private companion object {
        const val MOST_USED_COUNT = 20
    }
}

// One line per app: label, store category and category bits; "No apps" when the list is empty.
private fun appTagsText(apps: List<AppEntry>): String {
    val sb = StringBuilder()
    for (app in apps) {
        sb.append(app.label ?: app.packageName).append(": ").append(app.storeCat)
            .append(" / ").append(java.lang.Long.toHexString(app.categories)).append('\n')
    }
    return if (sb.isEmpty()) "No apps" else sb.toString()
}
