package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The "showapptagsinternal" command: shows each visible app's stored tags (DiagnosticsController.joinLines: its store
// category and the category bits of the App table).
internal class ShowAppTagsTask(private val handler: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches: the handler and an unused completion.
    constructor(handler: SecretCommandHandler, completion: Continuation<*>?) : this(handler)

    override suspend fun invoke(scope: CoroutineScope) {
        val text = withContext(Dispatchers.IO) { handler.debugTools.joinLines() }
        DialogController.showDialog(handler.debugTools.dialogManager, InfoDialog("App tags", 0, text))
    }
}
