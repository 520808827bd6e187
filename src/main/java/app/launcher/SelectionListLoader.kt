package app.launcher

import kotlinx.coroutines.CoroutineScope
import launcher.PackageInfoBase

/**
 * Builds AppSelectionController's list off the main thread (its buildItems) with SectionListBuilder, over the launcher
 * items the app list offers (the registry's FeedStore), then the controller's trailing rows; the count is the number of
 * selectable items.
 */
class SelectionListLoader(
    private val controller: AppSelectionController,
    private val repository: AppRepository,
    private val sourceItems: List<PackageInfoBase>,
    private val selected: ArrayList<PackageInfoBase>,
    private val extras: ArrayList<Any>,
) : suspend (CoroutineScope) -> Pair<ItemListBuilder, Int> {

    override suspend fun invoke(scope: CoroutineScope): Pair<ItemListBuilder, Int> {
        val built = SectionListBuilder(controller, ServiceLocator.koin().get<FeedStore>(), sourceItems, selected, extras).build()
        controller.getTrailingItems().forEach { built.first.add(it) }
        return built
    }
}
