/*
 * Fits a RecyclerView and its snap helper to the indicator's pager contract. The count comes from
 * the adapter, the current item from the snapped child's adapter position, and scroll events
 * become page-scroll reports. At most one scroll listener is held in scrollListener, and a new add
 * replaces it.
 */
package app.launcher

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * The widget stack's pages as the dots indicator's pager (WidgetStackViewHolder): the pages are
 * the RecyclerView's adapter items, the current one is the view the snap helper snaps to, and
 * scrolling reports the first visible page and how far it has moved out.
 */
class DotsPager(@JvmField val recyclerView: RecyclerView, @JvmField val snapHelper: SnapHelper) : BaseDotsIndicator.Pager {
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override val count: Int
        get() = recyclerView.adapter?.itemCount ?: 0

    override val isEmpty: Boolean
        get() = count == 0

    override val isNotEmpty: Boolean
        get() = count != 0

    override val currentItem: Int
        get() {
            // Falls back to page 0 when there is no layout manager or no snapped view, or when the
            // view has no adapter position yet.
            val layoutManager = recyclerView.layoutManager ?: return 0
            val snapView = snapHelper.findSnapView(layoutManager) ?: return 0
            val position = recyclerView.getChildAdapterPosition(snapView)
            return if (position == RecyclerView.NO_POSITION) 0 else position
        }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (smoothScroll) recyclerView.smoothScrollToPosition(item) else recyclerView.scrollToPosition(item)
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        // Removing the old listener first stops repeated adds from stacking listeners that would
        // each report every scroll.
        removeOnPageChangeListener()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = recyclerView.getChildAt(0) ?: return
                val position = recyclerView.getChildAdapterPosition(first)
                if (position == RecyclerView.NO_POSITION || first.width == 0) return
                // The offset is how far the first child has slid past the left padding, as a
                // fraction of its width. With padding 0, left -150 and width 600 it is 0.25. A
                // child starting right of the padding would give a negative value, which the clamp
                // turns into 0.
                val offset = (recyclerView.paddingLeft - first.left).toFloat() / first.width
                onPageChangeListenerHelper.onPageScrolled(position, offset.coerceIn(0f, 1f))
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    override fun removeOnPageChangeListener() {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
    }
}
