package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx's launch in its default-argument form (mask 3: no start given; a null context is the scope's own). */
object CoroutineHelper {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: LaunchBlock, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block.run() }
}
