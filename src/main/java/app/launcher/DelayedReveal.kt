package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by HomeRecyclerController 250 ms after setup: shows the home list (faded in when
 * animate is set, at once otherwise) and turns item animations back on.
 */
class DelayedReveal(
    private val animate: Boolean,
    private val recyclerView: RecyclerView,
    private val controller: HomeRecyclerController
) : Runnable {
    override fun run() {
        if (animate) {
            recyclerView.animate().alpha(1f)
        } else {
            recyclerView.alpha = 1f
        }
        controller.setItemAnimatorEnabled(enabled = true)
    }
}
