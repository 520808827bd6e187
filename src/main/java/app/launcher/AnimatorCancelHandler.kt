package app.launcher

import android.animation.Animator

/**
 * FabHintAnimator's cancellation handler: when the waiting coroutine is cancelled, the animator it waits on is cancelled
 * too, so it stops driving the view. Kind 17 is the settle back to rotation 0, kind 18 a half turn of the flip.
 */
class AnimatorCancelHandler(private val kind: Int, private val animator: Animator) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            17, 18 -> animator.cancel()
            else -> throw IllegalStateException("Unknown handler kind $kind")
        }
    }
}
