package app.launcher

/**
 * The notification popup's paged panel that PagingPresenter.execute builds for the host it is shown
 * in: the presenter whose rows it pages, the popup controller, the dispatchers and PagingConfig's sizes.
 */
class PagedReplyPanel(
    val host: WidgetHost,
    val presenter: PagingPresenter,
    val controller: PopupWidgetController,
    val dispatcher: DispatcherProvider,
    val pageSize: Int,
    val prefetchDistance: Int,
    val initialLoadSize: Int,
    val enablePlaceholders: Boolean,
    val maxSize: Int,
    val jumpThreshold: Int,
)
