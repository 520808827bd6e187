/*
 * Hides the view, waits 600 ms, loads and shows the icon and label, then plays an 800 ms reveal
 * animation centred on the icon.
 */
package app.launcher

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.delay

suspend fun revealIcon(
    view: View,
    iconLoader: suspend (Context) -> Drawable?,
    parentView: View,
    iconView: AppCompatImageView,
    labelView: TextView,
    labelText: CharSequence
) {
    view.visibility = View.INVISIBLE
    // The delay suspends without blocking, and cancelling the coroutine here skips both the load
    // and the reveal.
    delay(600L)
    val context = parentView.context
    val iconDrawable = iconLoader(context)
    iconView.setImageDrawable(iconDrawable)
    labelView.text = labelText

    // The centre is in parent coordinates: an icon at x=40 with width 48 gives cx=40+24=64, and
    // any fraction is truncated.
    val cx = (iconView.x + iconView.width / 2f).toInt()
    val cy = (iconView.y + iconView.height / 2f).toInt()
    val animator: Animator = ItemIconResolver.createRevealAnimator(view, cx, cy)
    animator.addListener(RevealAnimatorListener(0, view))
    animator.duration = 800L
    animator.start()
}
