package app.launcher

/**
 * The parts a popup model (PagingPresenter) is built with besides its item, its siblings and its rows: its dispatcher,
 * dots cache, page loader, row factory, item factory, paging, dialog manager, callbacks and storage (AppListLoadCoroutine
 * reads them under these names, in the model's order).
 */
class PopupSettings(
    val style: DispatcherProvider,
    val background: Tagged,
    val foreground: PageLoader,
    val accent: PathContentFactory,
    val cornerRadius: ItemFactory,
    val padding: PagingConfig,
    val spacing: DialogManager,
    val iconScale: PageCallbacks,
    val labelScale: StorageContext,
)
