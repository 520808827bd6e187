/*
 * Counts each run in SharedPreferences and builds two faces, a letter badge showing that count and
 * a logo tinted in the same color, in random front/back order. It then rotates the image view
 * about its X axis in four quarter-turn steps per loop while the scope stays active. Each step
 * suspends until the continuation handed to its listener is resumed, and cancelling the coroutine
 * cancels the running animator.
 */
package app.launcher

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import dralalio.launcher.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

class CoinFlipAnimation(
    private val preferences: SharedPreferences,
    @ColorInt private val tintColor: Int,
    private val featureFlags: FeatureFlags,
    private val imageView: ImageView
) {

    suspend fun run(scope: CoroutineScope) {
        // Reads the stored count, defaulting to 0, and adds one, so the first run shows 1; apply
        // writes the new value asynchronously.
        val counter = preferences.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) + 1
        preferences.edit().putInt("dralalio.launcher.key.COIN_FLIP_COUNT", counter).apply()
        val letterBadge = LetterBadge.create(
            counter.toString(),
            FgBgColors(tintColor, Color.TRANSPARENT),
            1.0f,
            false,
            featureFlags,
            20
        )
        val backgroundLogo = TintedDrawable(imageView.context, R.drawable.ic_outline_niagara_no_padding)
        backgroundLogo.setTint(tintColor)

        val frontAndBackLogo = when {
            Random.nextBoolean() -> backgroundLogo to letterBadge
            else -> letterBadge to backgroundLogo
        }
        // nextLong(-40, 40) yields -40 to 39, so each quarter turn lasts 40 to 119 ms, fixed for
        // the whole run.
        val animationDuration = 80L + Random.nextLong(-40L, 40L) // add 40ms on either side
        // Each half turn swaps the shown face until the scope is no longer active
        while (scope.isActive) {
            // Turns from face-on to edge-on and gives ImageSwapAnimatorListener the second face to
            // use.
            flip(0f, 90f, animationDuration) { ImageSwapAnimatorListener(it, imageView, frontAndBackLogo.second, 0) }
            // Starts at -90 so the view comes back from the opposite edge to face-on, completing a
            // half turn.
            flip(-90f, 0f, animationDuration) { TransitionListener(it, 0) }
            flip(0f, 90f, animationDuration) { ImageSwapAnimatorListener(it, imageView, frontAndBackLogo.first, 0) }
            flip(-90f, 0f, animationDuration) { TransitionListener(it, 0) }
        }
    }

    private suspend fun flip(
        fromDegree: Float,
        toDegree: Float,
        animationDuration: Long,
        listener: (CancellableContinuation<Unit>) -> Animator.AnimatorListener
    ) {
        // The coroutine stays suspended until the listener resumes the continuation it was given.
        suspendCancellableCoroutine<Unit> {
            val objectAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION_X, fromDegree, toDegree)
            objectAnimator.interpolator = LinearInterpolator()
            objectAnimator.duration = animationDuration
            objectAnimator.addListener(listener(it))
            objectAnimator.start()
            // Registered after start, so a cancellation stops the animator that is already
            // running.
            it.invokeOnCancellation { objectAnimator.cancel() }
        }
    }
}

/** Flips [imageView] like a coin in [tintColor] until this scope is cancelled (FabHintAnimator's toss). */
suspend fun CoroutineScope.runCoinFlip(
    preferences: SharedPreferences,
    @ColorInt tintColor: Int,
    featureFlags: FeatureFlags,
    imageView: ImageView
) {
    // Passes the receiver scope so that the loop ends once this scope is cancelled.
    CoinFlipAnimation(preferences, tintColor, featureFlags, imageView).run(this)
}
