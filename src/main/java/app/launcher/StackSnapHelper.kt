package app.launcher

import androidx.recyclerview.widget.PagerSnapHelper

/** Snaps the widget stack's RecyclerView to one page at a time (WidgetStackViewHolder). */
class StackSnapHelper : PagerSnapHelper()
