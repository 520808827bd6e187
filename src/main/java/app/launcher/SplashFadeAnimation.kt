package app.launcher

import androidx.core.view.isVisible

class SplashFadeAnimation(private val views: FirstStartDialog) {

    suspend fun run() {
        views.positiveButton.animate()
            .alpha(0f)
            .setInterpolator(FadeInterpolators.fadeOut)
            .setDuration(250)
            .awaitEnd()

        // The progress bar is shown only after the button fade completes, because awaitEnd
        // suspends until then.
        views.progressBar.isVisible = true
        views.progressBar.animate()
            .alpha(1f)
            .setInterpolator(FadeInterpolators.fadeIn)
            .setDuration(1000)
    }
}
