/*
 * Loads the font file list on the IO dispatcher and shows it as a selection dialog, run through a
 * coroutine body object that can be started as a two-argument suspend lambda. invoke builds a
 * fresh instance through create and drives invokeSuspend, whose label records whether loadFontList
 * has already been started.
 */
package app.launcher

import app.launcher.DialogController.presentDialog
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadFontList(source: FontManager, store: FontSettingsController) {
    val list = withContext(Dispatchers.IO) { source.collectFiles() }
    val dispatcher = SettingsDispatcher(store, 27, list)
    val options = store.options
    presentDialog(
        store.dialog,
        ListSelectionCallback(options.title, options.message, dispatcher),
    )
}

/** PreferenceActionHandler's launch block for the font setting: runs [loadFontList] (the font files, then the font sheet). */
class ListLoadCoroutine(
    private val source: FontManager,
    private val store: FontSettingsController,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ListLoadCoroutine(source, store, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ListLoadCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is set before starting, so a resumption after suspension enters branch
                // 1 rather than restarting the load.
                label = 1
                val loaded = (suspend { loadFontList(source, store) }).startCoroutineUninterceptedOrReturn(this)
                // Returning the suspension marker hands control back; the later resume arrives
                // carrying loadFontList's outcome.
                if (loaded === COROUTINE_SUSPENDED) {
                    return loaded
                }
            }
            // Rethrows any failure from loadFontList; on success, control falls through to return
            // Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
