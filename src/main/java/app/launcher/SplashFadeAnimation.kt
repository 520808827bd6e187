/*
 * Fades out the first-start dialog's positive button, then shows and fades in its progress bar. It
 * is wrapped as a two-argument function that ClickHandler can launch as a coroutine block.
 */
package app.launcher

import androidx.core.view.isVisible
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SplashFadeAnimation(private val views: FirstStartDialog) : Function2<Any?, Continuation<Unit>, Any?> {

    /** The launch block form ClickHandler builds (`new SplashFadeAnimation(dialog, null)`): invoking it runs [run]. */
    constructor(views: FirstStartDialog, completion: Continuation<*>?) : this(views)

    /**
     * The scope argument is ignored. This returns COROUTINE_SUSPENDED while the button fade is
     * pending.
     */
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * The 250 ms button fade is awaited before the bar appears. The 1000 ms fade-in is started but
     * not awaited.
     */
    suspend fun run() {
        views.positiveButton.animate()
            .alpha(0f)
            .setInterpolator(FadeInterpolators.fadeOut)
            .setDuration(250)
            .awaitEnd()

        views.progressBar.isVisible = true
        views.progressBar.animate()
            .alpha(1f)
            .setInterpolator(FadeInterpolators.fadeIn)
            .setDuration(1000)
    }
}
