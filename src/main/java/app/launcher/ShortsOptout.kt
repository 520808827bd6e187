package app.launcher

import android.view.View

/**
 * A screen with a header and a sliding panel (ActionDispatcher kind 1): its content view is
 * padded by the bottom insets, the panel offset follows the header height, and the current state
 * is applied again after that.
 */
interface ShortsOptout {
    val header: Header
    val metrics: Any?
    val panelOffset: Offset

    fun contentView(): View

    fun currentState(): Any?

    fun applyState(state: Any?)

    interface Header {
        fun root(): View
    }

    interface Offset {
        fun update(value: Int)
    }
}
