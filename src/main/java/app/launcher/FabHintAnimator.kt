/*
 * Plays a hint animation on the floating action button and reports which of two endings it took.
 * animate picks a color from ColorSchemeFactory, starts a coin-flip coroutine, then drives a
 * GravityAnimation through this thread's FrameScheduler while FlipUpdateListener may enable a
 * shared BooleanValue. Once ResumeOnEndListener resumes the suspended coroutine, the coin flip is
 * cancelled and the flag picks the ending. An enabled flag schedules a delayed fade-in; otherwise
 * the method notifies hintScope and onShown, then resets and flips the button in two 80 ms halves.
 */
package app.launcher

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a physics-driven animation on the floating action button.
 * Returns true when the update listener set the flag, otherwise plays
 * a flip sequence on the button and returns false.
 */
internal class FabHintAnimator(
    private val startScale: Float,
    private val preferences: SharedPreferences,
    private val hintScope: Result2,
    private val hintSource: ThemeSettings,
    private val hintTracker: FeatureFlags,
    private val colorAttrs: ColorAttrs,
    private val onShown: Navigator,
    private val fabButton: FloatingActionButton,
    private val animated: Boolean
) {

    suspend fun animate(scope: CoroutineScope): Boolean {
        val button = fabButton
        val g = hintScope
        // For example, a 2000 px tall display gives 2000 * 9.8 / 0.5 = 39200.
        val radMax = button.resources.displayMetrics.heightPixels * 9.8f / 0.5f
        // Captured before any animation runs, so the flip below can hand this drawable to
        // ImageSwapAnimatorListener.
        val originalFab = button.drawable
        val context = button.context
        val colorScheme =
            ColorSchemeFactory.createColorScheme(hintSource, colorAttrs, context) ?: return false
        // The second component must be a Number and is truncated to Int; any other type throws
        // ClassCastException.
        val randomColor = (colorScheme.second as Number).toInt()

        scope.launch(Dispatchers.Main) {
            g.onFlipStarted()
        }
        // The job is kept so the coin flip can be cancelled once the physics animation ends.
        val coinFlipAnimationJob = scope.launch {
            runCoinFlip(preferences, randomColor, hintTracker, button)
        }

        val shouldShowHint = BooleanValue()
        // Falls back to 1 when the setting is absent and clamps to 0.5..10, so a scale of 0
        // (animations off) becomes 0.5.
        val f = Settings.Global.getFloat(
            button.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
        ).coerceIn(0.5f, 10f)
        val animation: FrameAnimation = GravityAnimation(startScale, radMax, f)
        val updateListener = FlipUpdateListener(shouldShowHint, button, animated)
        if (!animation.entries.contains(updateListener)) {
            animation.entries.add(updateListener)
        }
        // Register the animation with this thread's frame scheduler
        if (!animation.running) {
            // Setting the flag before registering keeps a later call from posting a second frame
            // callback.
            animation.running = true
            val instances = FrameScheduler.instances
            var scheduler = instances.get()
            // The scheduler is created lazily on first use and stored for later calls on the same
            // thread.
            if (scheduler == null) {
                scheduler = FrameScheduler()
                instances.set(scheduler)
            }
            scheduler.choreographer.postFrameCallback(scheduler.frameCallback)
            val animations = scheduler.registry.animations
            if (!animations.contains(animation)) {
                animations.add(animation)
            }
        }

        // Suspends until the end listener resumes the continuation
        suspendCoroutine<Unit> { continuation ->
            val endListener = ResumeOnEndListener(continuation)
            if (!animation.listeners.contains(endListener)) {
                animation.listeners.add(endListener)
            }
        }
        coinFlipAnimationJob.cancel(null)

        if (shouldShowHint.enabled) {
            // Throws IllegalArgumentException if the flag was set while animated is false.
            require(animated)
            // The button starts edge-on and invisible, then turns flat and fades in over 300 ms
            // after a 5000 ms delay.
            button.rotationX = 90f
            button.alpha = 0f
            button.animate()
                .rotationX(0f)
                .alpha(1f)
                .setStartDelay(5000)
                .setInterpolator(Interpolators.DEFAULT)
                .setDuration(300)
                .withStartAction(DeferredAction(10, button))
            // The view animator starts on its own, so the method returns without waiting for it.
            return true
        }

        scope.launch(Dispatchers.Main) {
            g.onFlipFinished()
        }
        (onShown as DefaultNavigator).onHintShown()

        // Animates from the current rotationX back to 0 over 50 ms.
        val resetAnimator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f)
        resetAnimator.interpolator = DecelerateInterpolator()
        resetAnimator.duration = 50
        resetAnimator.start()
        check(resetAnimator.isStarted)
        // Waits only while the animator runs, because a listener added after it ends would never
        // resume the coroutine.
        if (resetAnimator.isRunning) {
            suspendCancellableCoroutine<Unit> { continuation ->
                resetAnimator.addListener(TransitionListener(continuation, 4))
                resetAnimator.addListener(TransitionListener(continuation, 3))
                continuation.invokeOnCancellation(AnimatorCancelHandler(17, resetAnimator))
            }
        }

        // Pause between the reset and the flip.
        delay(800)

        // Play "flip open" animation
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 80
            animator.addListener(ImageSwapAnimatorListener(continuation, button, originalFab, 2))
            animator.start()
            continuation.invokeOnCancellation(AnimatorCancelHandler(18, animator))
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 80
            animator.addListener(TransitionListener(continuation, 0))
            animator.start()
            continuation.invokeOnCancellation(AnimatorCancelHandler(18, animator))
        }
        return false
    }
}
