package app.launcher

/**
 * R8's merged posted runnable as WidgetStackViewHolder names it: what it runs depends on kind, on the given target.
 * Kind 11 (WidgetStackViewHolder.setItems, 800 ms after the page indicator is shown for a stack of several pages):
 * fades the indicator out again, as StackScrollListener does once the stack is idle.
 */
class HideRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as WidgetStackViewHolder).indicator.animate().alpha(0f)
            else -> throw IllegalStateException("HideRunnable kind $kind has no body yet")
        }
    }
}
