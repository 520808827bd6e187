package app.launcher

import app.launcher.DialogController.presentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun loadFontList(source: FontManager, store: FontSettingsController) {
    // The file scan runs on the IO dispatcher so it doesn't block the caller's thread.
    val list = withContext(Dispatchers.IO) { source.collectFiles() }
    val dispatcher = SettingsDispatcher(store, 27, list)
    val options = store.options
    presentDialog(
        store.dialog,
        ListSelectionCallback(options.title, options.message, dispatcher),
    )
}

/** The look screen's font row click: loads the font list off the main thread and shows the font sheet (loadFontList). */
class ListLoadCoroutine(
    private val source: FontManager,
    private val store: FontSettingsController,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ListLoadCoroutine(source, store, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ListLoadCoroutine).invokeSuspend(Result.success(Unit))

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val outcome = suspend { loadFontList(source, store) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
