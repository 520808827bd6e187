/*
 * A list item whose only job is to hold its view at a set height. It reports a span size of two
 * and is always draggable. Calls to set its visibility do nothing.
 */
package app.launcher

open class FixedHeightItem(
    @JvmField val height: Int,
    viewType: Int,
    id: Long
) : LayoutItem(viewType, id), SortableItem {

    /**
     * Uses view type 1 and a fresh id from IdGenerator.
     */
    constructor(height: Int) : this(height, 1, IdGenerator.nextId())

    private val spanSize = 2
    private val visible = true

    final override fun isDraggable(): Boolean = visible

    override fun hasSameState(other: LayoutItem): Boolean {
        // Comparing with any other item type throws IllegalArgumentException. Equal state also
        // needs equal heights.
        require(other is FixedHeightItem)
        return super.hasSameState(other)
                && height == other.height
    }

    final override fun setVisible(visible: Boolean) = Unit

    final override fun isVisible(): Boolean = super<LayoutItem>.isVisible()

    final override fun getDefaultAnimator(): Section =
        Section.DEFAULT

    override fun bind(holder: ItemClickData) {
        val view = holder.view
        // The layout params are reassigned only when the height differs, so rebinding an unchanged
        // view asks for no new layout.
        if (view.height != height) {
            val params = view.layoutParams
            params.height = height
            view.layoutParams = params
        }
    }

    override fun getPriority(): Int = 0

    override fun getSpanSize(): Int = spanSize

    override fun toString(): String = "Phsi()"

}
