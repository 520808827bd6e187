package app.launcher

import android.appwidget.AppWidgetManager

/**
 * The item popup's paged panel that PagingPresenter.execute builds for the host it is shown
 * in: the presenter whose rows it pages, the popup controller, the dispatchers and PagingConfig's sizes.
 * What the host draws of it is its [optionsSheet]: the long-pressed item's options (AppOptionsSheet).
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
) {
    /**
     * The item's notification popup, in a HomeActivity's popup views: its notifications, their reply and dismiss
     * (and a widget's resize slider). Other hosts have no popup views.
     */
    val popup: ActionPopup? = (host as? dralalio.launcher.ui.HomeActivity)?.let { activity ->
        val koin = ServiceLocator.koin()
        val dots = koin.get<NotificationDotsController>()
        ActionPopup(
            activity, presenter, controller, koin.get<FeedStore>(), ActionContextParams(), koin.get<DialogManager>(),
            koin.get<Analytics>(), dots, AppWidgetManager.getInstance(activity), dots,
        )
    }

    val optionsSheet: AppOptionsSheet = run {
        val koin = ServiceLocator.koin()
        val context = host as android.content.Context
        val dialogManager = koin.get<DialogManager>()
        AppOptionsSheet(
            host,
            SheetArgs(context, koin.get<LauncherSettings>(), CustomWidgetImpl(presenter.source), dialogManager, presenter, presenter.itemInfo),
            koin.get<ActionHandler>(), koin.get<ScreenHost>(), controller, controller, koin.get<launcher.IconLoader>(),
            SheetConfig.fromRegistry(context),
        )
    }
}
