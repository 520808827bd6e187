package app.launcher

import kotlinx.coroutines.CoroutineScope
import launcher.PackageInfoBase
import launcher.WidgetStateStore

/**
 * Builds AppSelectionController's list off the main thread (its buildItems): the controller's own [AppSelectionController.buildResult]
 * when it gives one; else the extra header rows, the current selection (checked), the sort/restore row when the selection can be
 * reordered, then the suggestions and the other selectable items (the source's items and the store's sorted apps), then the
 * footer rows. The count is the number of selectable items.
 */
class SelectionListLoader(
    private val controller: AppSelectionController,
    private val repository: AppRepository,
    private val sourceItems: List<PackageInfoBase>,
    private val selected: ArrayList<PackageInfoBase>,
    private val extras: ArrayList<Any>,
) : suspend (CoroutineScope) -> Pair<ItemListBuilder, Int> {

    override suspend fun invoke(scope: CoroutineScope): Pair<ItemListBuilder, Int> {
        val c = controller
        c.buildResult(selected)?.let { return it }
        val storeApps = ServiceLocator.koin().get<WidgetStateStore>().sortedApps.filterIsInstance<PackageInfoBase>()
        val candidates = (sourceItems + storeApps).distinct().filterTo(ArrayList()) { c.isSelectable(it) }
        val builder = ItemListBuilder(candidates.size + selected.size + 2)
        extras.forEach { builder.add(it) }
        c.onItemClicked(builder)
        with(c) {
            for (item in selected) builder.addItem(item, group = 1, checked = true)
        }
        // The sort row while no earlier order is kept, the restore row once sorting kept one.
        if (c.reorderable && selected.size > 1) {
            builder.add(if (c.cachedItems == null) c.sortByUsageItem else c.restoreOrderItem)
        }
        c.onItemChecked(builder)
        val suggestions = c.collectSuggestions(candidates).orEmpty()
        with(c) {
            for (item in (suggestions + candidates).distinct()) {
                if (!selected.contains(item)) builder.addItem(item, group = 2, checked = false)
            }
        }
        val footers = ArrayList<Any>(c.getTrailingItems())
        @Suppress("UNCHECKED_CAST")
        c.onSelectionChanged(footers as ArrayList<PackageInfoBase>)
        footers.forEach { builder.add(it) }
        return Pair(builder, candidates.size)
    }
}
