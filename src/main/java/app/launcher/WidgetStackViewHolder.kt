/*
 * Shows resizable widget items in a snapping RecyclerView with a looping layout manager and a
 * worm-dots indicator that follows the snapped page. The init block wires the adapter, snap
 * helper, scroll listener and indicator together over a ripple background that starts transparent.
 * setItems sizes the list to its tallest item and shows the indicator only when there are several
 * items. currentItem maps the snapped child back to the adapter's list.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import com.bekawestberg.loopinglayout.library.LoopingLayoutManager
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class WidgetStackViewHolder(
    host: TileHost,
    view: View,
    options: ItemFactory? = null,
    onBackground: Boolean = false
) : ItemClickData(host, view, true) {
    val adapter = WidgetStackAdapter()
    val recyclerView = view.findViewById<RecyclerView>(R.id.widget_stack_recycler)!!
    val indicator = view.findViewById<WormDotsIndicator>(R.id.widget_stack_indicator)!!
    val layoutManager = recyclerView.layoutManager as LoopingLayoutManager
    val snapHelper = StackSnapHelper()
    val scrollListener: StackScrollListener

    init {
        val bgId =
            if (onBackground) R.drawable.box_ripple_on_background_large else R.drawable.box_ripple_on_wallpaper_large
        val ripple =
            DrawableLoader.load(
                context,
                bgId
            ).apply {
                // The ripple starts fully transparent, and the same drawable is handed to
                // StackScrollListener below.
                alpha = 0
            }
        recyclerView.background = ripple

        // Clipping to the background's outline keeps the scrolling items inside the ripple
        // drawable's shape.
        recyclerView.outlineProvider = ViewOutlineProvider.BACKGROUND
        recyclerView.clipToOutline = true

        scrollListener = StackScrollListener(indicator, ripple)

        recyclerView.setAdapter(adapter)
        recyclerView.setItemViewCacheSize(1)
        snapHelper.attachToRecyclerView(recyclerView)
        indicator.pager = DotsPager(recyclerView, snapHelper)
        recyclerView.addOnScrollListener(scrollListener)

        // Converts 2 and 4 dp to pixels, truncating the result; at density 2.75 this gives 5 and
        // 11 px.
        val hPad = (2 * context.resources.displayMetrics.density).toInt()
        val vPad = (4 * context.resources.displayMetrics.density).toInt()
        indicator.setPadding(hPad, vPad, hPad, vPad)
        indicator.dotsClickable = false
        // OptionsBinder is created only when an ItemFactory was passed in.
        val options = options
        if (options != null) {
            OptionsBinder(this, options.label, options.callback)
        }
    }

    val currentItem: ResizableWidgetItem?
        get() {
            // With exactly one item, no snap search is needed and that item is returned directly.
            return if (adapter.items.size == 1) {
                adapter.items.single()
            } else {
                snapHelper.findSnapView(layoutManager)
                    ?.let { snapView ->
                        val index = recyclerView.getChildAdapterPosition(snapView)
                        // The result is null when no child is snapped or when the snapped view has
                        // no adapter position.
                        if (index == RecyclerView.NO_POSITION) null else adapter.items[index]
                    }
            }
        }

    fun setItems(items: List<ResizableWidgetItem>) {
        // An empty list throws IllegalArgumentException, which also keeps maxOf below from
        // failing.
        require(items.isNotEmpty())
        // Set height of the stack to highest of all:
        recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Items without heightPx fall back to their minimum height; for example, heights of
            // 300, null (minimum 200) and 250 give 300.
            height = items.maxOf { it.heightPx ?: it.getMinHeightPx() }
        }

        adapter.setItems(items)
        if (items.size == 1) {
            indicator.isGone = true
        } else {
            indicator.isVisible = true
            // HideRunnable is scheduled 800 ms later, only for stacks with more than one item.
            recyclerView.postDelayed(HideRunnable(11, this), 800L)
            indicator.refreshDots()
        }
    }

    override val canSwipe
        get() = true

    override fun toString(): String {
        return "Wsvh(i=${adapter.items})"
    }
}
