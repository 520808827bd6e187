package app.launcher

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fade-in, Lottie playback, then three reveals spaced 400 ms apart, all run in order within one
 * coroutine.
 */
fun introSequenceTask(screen: IntroScreen): suspend CoroutineScope.() -> Unit = {
  delay(600L)

  AnimatorHelper.awaitEnd(
    screen.fadeView.animate().alpha(1f)
      .setInterpolator(FadeInterpolators.smooth)
      .setDuration(1000)
      .withLayer()
  )

  screen.lottieContainer.visibility = View.VISIBLE
  val lottie = screen.lottieView
  lottie.pBJSbLlrmbyyqrfr3OZoiBXeIgV()

  // Waits for the Lottie animation to end when it is running
  val animator = lottie.l19u4sA9XJ.UKGuIMMaA9G03
  if (animator?.UYhIQhuq3kT4Lkj == true) {
    // Resumes only when the end listener fires; on cancellation the listener is handed to the
    // removal action.
    suspendCancellableCoroutine<Unit> { cont ->
      val listener = AnimationEndListener(LottieViewAction(lottie, 6, cont))
      val drawable = lottie.l19u4sA9XJ
      drawable.UKGuIMMaA9G03.n34rUNfD1yFOyiDeIGd8fx(listener)
      drawable.UKGuIMMaA9G03.n34rUNfD1yFOyiDeIGd8fx(listener)
      cont.invokeOnCancellation(LottieViewAction(lottie, 5, listener))
    }
  }

  ViewEffects.animateIn(screen.firstRevealView)
  delay(400L)

  screen.shownView.visibility = View.VISIBLE
  screen.finalView.visibility = View.INVISIBLE
  ViewEffects.animateIn(screen.secondRevealView)
  delay(400L)

  screen.finalView.visibility = View.VISIBLE
  ViewEffects.animateIn(screen.finalView)
}
