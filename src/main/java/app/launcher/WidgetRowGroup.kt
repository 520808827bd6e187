/*
 * A layout item that groups resizable widget rows under a default row. A click dispatches a
 * ReplaceWidgetAction built from the default row and the first row, and finishes the host. Binding
 * sizes the view to the tallest row, and onBind notifies the callback. The constructor rejects an
 * empty row list, which rows.first() and rows[0] depend on.
 */
package app.launcher

import android.view.View
import launcher.PackageInfoBase

class WidgetRowGroup(
    defaultRow: PackageInfoBase,
    rows: List<ResizableWidgetItem>,
    callback: DialogHost
) : LayoutItem(23, 412316860428L), VersionedItem {
    private val defaultRow: PackageInfoBase = defaultRow
    private val rows: List<ResizableWidgetItem> = rows
    private val callback: DialogHost = callback
    override fun getItemType(): Int =
        HOLDER_ID
    override val version: Version = SemanticVersion(1, 0, 4, 0)

    init {
        // require throws IllegalArgumentException when rows is empty.
        require(rows.isNotEmpty())
    }

    override fun performAction(host: ActionDispatcher, clickData: ItemClickData, view: View): Boolean {
        val first = rows.first()
        val defaultRow = this.defaultRow
        host.dispatch(ReplaceWidgetAction(defaultRow, first), finish = true)
        return true
    }

    override fun bind(param: ItemClickData) {
        // Each row's height falls back to minHeightPx when heightPx is null; for example, rows
        // (null, 120) and (200, 80) give max(120, 200) = 200.
        var result = rows[0].heightPx ?: rows[0].minHeightPx
        for (r in rows.drop(1)) {
            val currentHeight = r.heightPx ?: r.minHeightPx
            if (result < currentHeight) result = currentHeight
        }
        val layoutParams = param.view.layoutParams
        layoutParams.height = result
        // Reassigning layoutParams makes the view apply the new height.
        param.view.layoutParams = layoutParams
    }

    /**
     * Throws ClassCastException if other is not a LayoutItem.
     */
    override fun compareTo(other: Any): Int = ViewUtils.compare(this, other as LayoutItem)

    override fun toString(): String = "Pwphsi(i=${rows.joinToString()})"

    override fun onBind(info: ItemInfo, clickData: ItemClickData, view: View) {
        callback.onBound()
    }

    companion object {
        private const val HOLDER_ID: Int = 0
    }
}
