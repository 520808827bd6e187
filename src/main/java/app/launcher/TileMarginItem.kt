/*
 * A layout item that shows a non-empty list of resizable widget items in a group row. Binding sets
 * the row's margins from tile dimension resources, applies the top padding and passes the items to
 * the GroupViewHolder. Its action forwards the holder's current item to DialogController when
 * dragging is enabled.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R

internal class TileMarginItem(
    val paddingTop: Int,
    private val items: List<ResizableWidgetItem>,
    private val mirrored: Boolean
) : LayoutItem(18, 412316860419L), ComparableItem {
    init {
        require(items.isNotEmpty())
    }

    override fun hasSameState(item: LayoutItem): Boolean {
        if (!super.hasSameState(item)) return false
        if (this === item) return true

        // The base check has passed, so a different type is rejected by require.
        require(item is TileMarginItem)

        return items == item.items && paddingTop == item.paddingTop && mirrored == item.mirrored
    }

    override fun performAction(
        source: LogcatLogsReceiver,
        holder: ItemViewHolder,
        view: View
    ): Boolean {
        require(holder is GroupViewHolder)

        val item = holder.currentItem ?: return false

        // Returns false, and opens nothing, when the current item can't be dragged.
        if (!item.dragEnabled) return false

        DialogController.addCallback(source, item)

        return true
    }

    override fun bind(holder: ItemViewHolder) {
        require(holder is GroupViewHolder)

        val itemView = holder.itemView
        val resources = itemView.resources

        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.tile_horizontalMargin)
        val horizontalEndMargin = resources.getDimensionPixelSize(
            R.dimen.tile_horizontalMargin_end_combined
        )

        val (start, end) =
            if (mirrored)
                // When mirrored, negative margins pull the row outward, so 16 and 8 px give a
                // start of -16 and an end of -8.
                HourlyBounds(-horizontalMargin, -horizontalEndMargin)
            else
                if (resources.getBoolean(R.bool.center_custom_widgets))
                    // Centering shifts only the end, by the difference between the margins: 16 - 8
                    // gives 8 px.
                    HourlyBounds(0, horizontalMargin - horizontalEndMargin)
                else
                    HourlyBounds(0, 0)

        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams

        lp.marginStart = start
        lp.marginEnd = end

        // Reassigning layoutParams makes the view apply the changed margins.
        itemView.layoutParams = lp

        itemView.setPadding(
            itemView.paddingLeft,
            paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom
        )

        holder.setItems(items)
    }

    override fun compareTo(other: Any?): Int =
        ViewUtils.compare(this, other as LayoutItem)

    val priority: Int = 0
    override fun isDraggable(): Boolean = true
    val columnSpan: Int = 4
    val sortOrder: Int = 0

    override fun toString(): String =
        "Whsi(i=${items.joinToString()})"
}
