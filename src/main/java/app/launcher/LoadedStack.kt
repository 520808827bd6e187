package app.launcher

import launcher.IconLoader

/**
 * What WidgetStackLoader.execute returns: the host, the loader and its collaborators with the loaded items.
 */
class LoadedStack(
    val host: WidgetHost,
    val loader: WidgetStackLoader,
    val itemsHolder: IconLoader,
    val dispatcher: LoaderDispatcher,
    val presenter: IconPresenter,
    val items: List<LayoutItem>
)
