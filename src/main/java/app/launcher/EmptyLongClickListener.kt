package app.launcher

import android.view.View

/** A long-click listener that takes no long click (the popup header's, once it is closing). */
class EmptyLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = false
}
