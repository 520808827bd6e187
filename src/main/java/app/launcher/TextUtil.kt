package app.launcher

import android.widget.TextView

object TextUtil {
    /** The text [view] holds, as a string; null when it holds none. */
    @JvmStatic
    fun textOf(view: TextView): String? = view.text?.toString()
}
