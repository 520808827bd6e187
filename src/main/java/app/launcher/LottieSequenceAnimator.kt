/*
 * Returns a suspend block that reveals the first-start screen in stages. It waits 600 ms, fades
 * the background in over 1000 ms, then shows the root and plays the logo animation, waiting for it
 * to end while it runs. It then animates in uspText, then the terms with legalText, and finally
 * the positive button, with 400 ms between stages.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

fun introSequenceTask(screen: FirstStartDialog): suspend CoroutineScope.() -> Unit = {
  delay(600L)

  AnimatorHelper.awaitEnd(
    screen.backgroundView.animate().alpha(1f)
      .setInterpolator(FadeInterpolators.smooth)
      .setDuration(1000)
      .withLayer()
  )

  screen.rootView.visibility = View.VISIBLE
  val lottie = screen.logoView
  lottie.playAnimation()

  // Waits for the Lottie animation to end when it is running
  if (lottie.isAnimating) {
    // Resumes only when the end listener fires; on cancellation the listener is removed.
    suspendCancellableCoroutine<Unit> { cont ->
      val listener = object : AnimatorListenerAdapter() {
        // Removing the listener first stops a later end callback from resuming again, and the
        // isActive check skips resuming once the coroutine is cancelled.
        override fun onAnimationEnd(animation: Animator) {
          lottie.removeAnimatorListener(this)
          if (cont.isActive) cont.resume(Unit)
        }
      }
      lottie.addAnimatorListener(listener)
      cont.invokeOnCancellation { lottie.removeAnimatorListener(listener) }
    }
  }

  ViewEffects.animateIn(screen.uspText)
  delay(400L)

  screen.termsContainer.visibility = View.VISIBLE
  screen.positiveButton.visibility = View.INVISIBLE
  ViewEffects.animateIn(screen.legalText)
  delay(400L)

  screen.positiveButton.visibility = View.VISIBLE
  ViewEffects.animateIn(screen.positiveButton)
}
