package app.launcher

import android.view.View

/**
 * A screen with a system-window box (R.id.system_window_box) under [root]: ActionDispatcher kind 4
 * pads the box by the window insets plus its [metrics]' top offset ([LayoutMetrics]).
 */
interface WindowBoxScreen {
    val root: View
    val metrics: Any?
}
