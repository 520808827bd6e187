package app.launcher

/**
 * R8's merged posted runnable as WidgetStackViewHolder names it: what it runs depends on kind, on the given target.
 * Kind 11 (WidgetStackViewHolder.setItems, 800 ms after the page indicator is shown for a stack of several pages):
 * fades the indicator out again, as StackScrollListener does once the stack is idle.
 * Kind 15 (TimedRunnable, after its item's queued work): fades the item's view out over the task's time window.
 */
class HideRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as WidgetStackViewHolder).indicator.animate().alpha(0f)
            15 -> (target as TimedRunnable).let { task ->
                task.owner.view.animate().alpha(0f).setDuration(maxOf(0L, task.endTime - task.startTime))
            }
            else -> throw IllegalStateException("HideRunnable kind $kind has no body yet")
        }
    }
}
