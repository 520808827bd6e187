package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * A screen showing a list (autoScrollContinuation): its views and the offset from the top at which a scrolled-to
 * item is placed.
 */
class ScrollingListHost(
    val binding: RecyclerListBinding,
    val scrollOffset: Int,
)

/** The list view of a [ScrollingListHost]'s layout. */
class RecyclerListBinding(val recyclerView: RecyclerView)
