package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View

/**
 * Ends the expanded wallpaper's zoom back onto its thumbnail: the view is put back at its own
 * [bounds] at full scale, then [endAction] runs on it.
 */
class ZoomOutListener(
    private val view: View,
    private val bounds: RectF,
    private val endAction: (View) -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        endAction(view)
        view.x = bounds.left
        view.y = bounds.top
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }
}

/** After the zoom out: the expanded wallpaper view is hidden, as when there is no thumbnail to zoom to. */
object ZoomEndAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.INVISIBLE
    }
}
