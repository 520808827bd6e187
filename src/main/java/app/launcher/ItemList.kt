package app.launcher

/** A row of a page's [ItemList] (UsageStatsItem builds its rows as entries): a list item. */
typealias Entry = LayoutItem

/**
 * A page's rows as it builds them (UsageStatsItem's estimates, SectionListBuilder's selection list): the list items in
 * order, and the [style] the list is drawn in.
 */
class ItemList(initialCapacity: Int, val style: ListStyle = ListStyle.DEFAULT) : ArrayList<LayoutItem>(initialCapacity) {

    /** A list of the given rows, in their order. */
    constructor(items: List<LayoutItem>, style: ListStyle) : this(items.size, style) {
        addAll(items)
    }
}
