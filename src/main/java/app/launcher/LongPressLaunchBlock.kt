package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * A long press on the home screen (LongClickAction's other kind): starts the drag held in [startDrag], a suspend
 * block run on the [activity] in its lifecycle scope.
 */
class LongPressLaunchBlock(
    private val startDrag: Ref.ObjectRef<*>,
    private val activity: HomeActivity,
    completion: Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val start = startDrag.element as suspend (HomeActivity) -> Unit
        start(activity)
    }
}
