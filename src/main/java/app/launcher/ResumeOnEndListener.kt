package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] once, when the animation ends (cancelled or not). */
class ResumeOnEndListener(private val continuation: Continuation<Unit>) : FrameAnimation.EndListener {
    private var resumed = false

    override fun onAnimationEnd(animation: FrameAnimation, canceled: Boolean) {
        if (!resumed) {
            resumed = true
            continuation.resume(Unit)
        }
    }
}
