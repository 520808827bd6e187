package app.launcher

internal class EntryFlowCollector(
    private val configAccess: WordSource,
    private val coroutineOps: AsyncContext,
    private val boundSlot: Int,
) {
    suspend fun collect() {
        (configAccess.widget as FeedWidget).groupedFeed.pageItems.forEach { item ->
            // Only items known to the store are resized and reloaded
            if (StoryPageStore.itemType(coroutineOps, item) != null) {
                // Height is set before the preview loads, so the preview loads at the bound slot
                // height.
                item.setHeightPx(boundSlot)
                item.loadPreview(coroutineOps)
            }
        }
    }
}
