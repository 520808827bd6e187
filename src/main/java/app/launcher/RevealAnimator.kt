package app.launcher

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot
import kotlin.math.max

/** The popup's entrance: a circular reveal of [view] from (x, y) out to its farthest corner. */
object RevealAnimator {
    @JvmStatic
    fun create(view: View, x: Int, y: Int): Animator {
        val dx = max(x, view.width - x).toDouble()
        val dy = max(y, view.height - y).toDouble()
        return ViewAnimationUtils.createCircularReveal(view, x, y, 0f, hypot(dx, dy).toFloat())
    }
}
