/*
 * Shows an optional, looping confetti overlay on the activity's root view while an option
 * selection is awaited. When showConfetti is true, each confetti layer is tinted, and the view is
 * added fully transparent and faded in over 2000 ms before the selection starts. After the
 * selection returns, the view fades out over 2000 ms and is detached. If the coroutine is
 * cancelled during the fade-in or the selection, the overlay is removed and the cancellation is
 * rethrown.
 */
package app.launcher

import android.widget.ImageView
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.coroutines.cancellation.CancellationException

suspend fun confettiAnimationJob(
    showConfetti: Boolean,
    host: SectionHolder,
    level: Int,
    tag: String,
) {
    val activity = host.activity

    // When requested, fade a confetti overlay in while the options are handled
    val confettiView = if (showConfetti) {
        // Indices 0 to 3 are passed to createColors below, one per confetti layer, and each
        // result's background color tints that layer.
        val colorSet = ContextFactory(4)
        val animation =
            LottieAnimationView(activity).apply {
                val blueColors = colorSet.createColors(activity, 0)
                SchemaDatabase.addColorFilter(
                    this,
                    blueColors.backgroundColor,
                    arrayOf("SmallConfetti", "BlueConfetti", "**"),
                )
                val redColors = colorSet.createColors(activity, 1)
                SchemaDatabase.addColorFilter(
                    this,
                    redColors.backgroundColor,
                    arrayOf("SmallConfetti", "RedConfetti", "**"),
                )
                val greenColors = colorSet.createColors(activity, 2)
                SchemaDatabase.addColorFilter(
                    this,
                    greenColors.backgroundColor,
                    arrayOf("SmallConfetti", "GreenConfetti", "**"),
                )
                val yellowColors = colorSet.createColors(activity, 3)
                SchemaDatabase.addColorFilter(
                    this,
                    yellowColors.backgroundColor,
                    arrayOf("SmallConfetti", "YellowConfetti", "**"),
                )
                setAnimation(R.raw.animation_confetti)
                // Infinite repeat keeps the confetti moving however long the selection takes.
                repeatCount = LottieDrawable.INFINITE
                scaleType = ImageView.ScaleType.CENTER_CROP
                playAnimation()
            }
        val params = HomeLayoutParams(0, 0).apply {
            leftMargin = 0
            topMargin = 0
            rightMargin = 0
            bottomMargin = 0
        }
        // Starting at alpha 0 lets the fade to 1 show from the first frame.
        animation.alpha = 0f
        activity.rootView.addView(animation, params)
        try {
            animation.animate().alpha(1f).setInterpolator(FadeInterpolators.fadeIn)
                .setDuration(2000).awaitAnimation()
        } catch (e: CancellationException) {
            activity.rootView.removeView(animation)
            throw e
        }
        animation
    } else {
        null
    }
    // The selection receives the same flag, level and tag that this job was given.
    try {
        host.options.getSelectedOption(
            ScoreWidgetFunction(showConfetti, host, level, tag))
    } catch (e: CancellationException) {
        confettiView?.let { activity.rootView.removeView(it) }
        throw e
    }
    // This is reached only after the selection completes, so the overlay never fades out while
    // options are still pending.
    if (confettiView != null) {
        confettiView.animate().alpha(0f).setInterpolator(FadeInterpolators.fadeOut)
            .setDuration(2000).awaitAnimation()
        activity.rootView.removeView(confettiView)
    }
}
