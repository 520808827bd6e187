package app.launcher

import android.view.View

/**
 * Brings a view in for the next step of a preview (FontPreviewAnimator: the text that did not just fade out fades
 * back in): a 250 ms fade to full opacity, the length of the fade-out it follows.
 */
fun View.prepareTransition() {
    animate().alpha(1f).setInterpolator(FadeInterpolators.fadeIn).setDuration(250).start()
}
