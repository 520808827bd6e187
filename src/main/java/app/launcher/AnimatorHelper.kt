package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until a view animation ends (or is cancelled); cancelling the coroutine cancels the
 * animation. Java-shaped callers use `AnimatorHelper.awaitEnd(anim)`, Kotlin ones `anim.awaitEnd()`.
 */
object AnimatorHelper {
    @JvmStatic
    suspend fun awaitEnd(anim: ViewPropertyAnimator) = anim.awaitEnd()

    @JvmStatic
    suspend fun awaitEnd(anim: Animator) = anim.awaitEnd()
}

suspend fun ViewPropertyAnimator.awaitEnd() {
    suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { cancel() }
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        start()
    }
}

suspend fun Animator.awaitEnd() {
    // An animator that is not started (or already ran to its end) has nothing left to wait for.
    if (!isStarted && !isRunning) return
    suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { cancel() }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        })
    }
}

/** The `awaitAnimation()` spelling of [awaitEnd] (TypewriterAnimation, ConfettiAnimationJob). */
suspend fun ViewPropertyAnimator.awaitAnimation() = awaitEnd()
