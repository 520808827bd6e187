package app.launcher

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

/**
 * Checks the items of [provider] up to ten times, 200 ms apart, and scrolls
 * the recycler view to the first item whose key equals [filter] once it
 * appears in the observed list.
 */
internal suspend fun autoScrollContinuation(
    provider: ItemListProvider,
    host: ScrollingListHost,
    filter: ItemKey,
) {
    var previous: List<Any?> = emptyList()
    repeat(10) {
        val current = provider.currentItems()
        // An unchanged list is not rescanned. After ten checks, about two seconds, it returns
        // without scrolling.
        if (current != previous) {
            val index = current.indexOfFirst { it is KeyedItem && it.key == filter }
            if (index != -1) {
                // The offset is read when the match is found, not at start.
                val offset = host.scrollOffset
                (host.binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, offset)
                // It returns even when the layout manager is not linear and no scroll happened.
                return
            }
            previous = current
        }
        delay(200L)
    }
}
