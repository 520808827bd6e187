package app.launcher

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** How a view takes the window insets: STANDARD pads its top by the status bar. */
enum class InsetsMode { STANDARD }

/** Applies the window insets to a view as its mode says, each time they are dispatched. */
object WindowInsetsHelper {
    fun apply(view: View, mode: InsetsMode) {
        val top = view.paddingTop
        view.applyBottomPadding { v, insets ->
            when (mode) {
                InsetsMode.STANDARD -> v.setPadding(
                    v.paddingLeft,
                    top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    v.paddingRight,
                    v.paddingBottom,
                )
            }
        }
    }
}

/** Shows a view. */
object ViewVisibility {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
