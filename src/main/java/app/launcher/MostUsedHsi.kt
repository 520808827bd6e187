package app.launcher

/**
 * The home screen's most-used tile (home type 14): the most used apps and the home appearance
 * it is drawn with; onDismiss runs when the user dismisses it (HomeScreen then drops it).
 */
class MostUsedHsi(
    @JvmField val apps: List<IconPackInfo>,
    @JvmField val appearance: Any?,
    @JvmField val onDismiss: () -> Unit
) : LayoutItem(14), HomeHsi, SortableItem, ComparableItem {

    override fun bind(itemInfo: ItemClickData) {
        // A long press dismisses the tile.
        itemInfo.view.setOnLongClickListener {
            onDismiss()
            true
        }
    }

    override fun contentsEqual(other: LayoutItem): Boolean =
        other is MostUsedHsi && other.apps == apps && other.appearance == appearance

    override fun homeType(): Int = viewType

    override fun getSpanSize(): Int = 2

    override fun getPriority(): Int = 3

    override fun compareTo(other: Any?): Int = getPriority().compareTo((other as SortableItem).priority)
}
