package app.launcher

import android.view.View

/**
 * A category row of the icon search (SearchBar's suggestions, listed when the pack has two or more): the category's
 * [title] as a tappable text row (tile view type 14), its colour set [index] of [colors], the search screen it belongs to
 * and the string source it was read with. A tap expands it (the search's matchText), or folds it when it is expanded.
 */
class SuggestionEntry(
    val owner: SearchBar,
    val title: String,
    val colors: ContextFactory,
    val index: Int,
    val source: Any?,
) : LayoutItem(14) {
    override fun bind(itemInfo: ItemClickData) {
        (itemInfo as HeaderViewHolder).headerText.text = title
    }

    override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData?, view: View?) {
        owner.matchText = if (owner.matchText == title) null else title
        owner.refresh()
    }

    override fun hasSameState(other: LayoutItem): Boolean =
        super.hasSameState(other) && other is SuggestionEntry && other.title == title
}
