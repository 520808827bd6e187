package app.launcher

import dralalio.launcher.R

/**
 * The icon search's "no results" row (SearchBar's noResultsItem, built once on first use by
 * [itemId]): an empty-state row (tile view type 13) showing [textRes].
 */
class NoResultsItem(val textRes: Int) : LayoutItem(13), ItemInfo {
    override fun bind(itemInfo: ItemClickData) {
        (itemInfo as HeaderViewHolder).headerText.setText(textRes)
    }

    companion object {
        @JvmField
        val itemId: () -> Any = { NoResultsItem(R.string.icon_search_no_results) }
    }
}
