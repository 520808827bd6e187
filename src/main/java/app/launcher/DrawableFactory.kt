package app.launcher

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity

/** Builds an edge scrim: [color] at the [gravity] edge (START or END) fading to clear towards the other one. */
object DrawableFactory {
    @JvmStatic
    fun create(color: Int, gravity: Int): GradientDrawable {
        val clear = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
        val orientation = if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            GradientDrawable.Orientation.RIGHT_LEFT
        } else {
            GradientDrawable.Orientation.LEFT_RIGHT
        }
        return GradientDrawable(orientation, intArrayOf(color, clear))
    }
}
