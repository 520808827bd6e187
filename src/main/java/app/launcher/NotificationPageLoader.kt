package app.launcher

import launcher.PackageInfoBase

/**
 * The popup's page loader (PopupWidgetController.showWidgetPopup): an item's page is a row for each of its app's
 * notifications the dots controller holds, built by [processor] with the requested highlight and boundary.
 */
class NotificationPageLoader(
    private val dots: NotificationDotsController,
    private val processor: PathContentFactory,
) : PageLoader {
    override suspend fun loadPage(item: PackageInfoBase, request: RenderOptions): List<Any> {
        val entries = dots.getDotsForKey(item.user)?.items ?: return emptyList()
        return entries.map { entry -> processor.create(entry, item, entry.renderState, request, true, false) }
    }
}
