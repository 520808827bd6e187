package app.launcher

import android.view.View

/**
 * Moves the tossed [button] with the toss's value. When [animated] and the button leaves the top of the screen, it
 * sets [escaped] and ends the toss there (the button stays out of sight).
 */
class FlipUpdateListener(
    private val escaped: BooleanValue,
    private val button: View,
    private val animated: Boolean
) : FrameAnimation.UpdateListener {

    override fun onAnimationUpdate(animation: FrameAnimation, value: Float, velocity: Float) {
        button.translationY = value
        if (animated && !escaped.enabled && button.top + value + button.height < 0f) {
            escaped.enabled = true
            animation.cancel()
        }
    }
}
