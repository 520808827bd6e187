package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A lock screen's offer panel over [view]: [show] fades it in, [hide] fades it out and suspends until it is gone. */
class OfferPanel(private val view: View) {
    fun show() {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
    }

    /** Fades the panel out; returns COROUTINE_SUSPENDED and resumes [completion] once it is gone. */
    fun hide(completion: Continuation<Unit>): Any? =
        (suspend { fadeOut() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun fadeOut() = suspendCancellableCoroutine<Unit> { continuation ->
        val animator = view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
            view.visibility = View.GONE
            if (continuation.isActive) continuation.resume(Unit)
        }
        continuation.invokeOnCancellation { animator.cancel() }
        animator.start()
    }

    private companion object {
        const val FADE_MILLIS = 200L
    }
}
