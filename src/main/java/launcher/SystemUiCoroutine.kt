package launcher

import dralalio.launcher.ui.ImmersiveActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * ImmersiveActivity's auto-hide job: once the system bars show, waits AUTO_HIDE_DELAY_MS and hides them again
 * (launched again, after cancelling the last one, each time they show).
 */
class SystemUiCoroutine(
    val activity: ImmersiveActivity,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::hideAfterDelay.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun hideAfterDelay() {
        delay(AUTO_HIDE_DELAY_MS)
        ImmersiveActivity.applyUiVisibility(activity, false, 3)
    }

    companion object {
        const val AUTO_HIDE_DELAY_MS = 3000L
    }
}
