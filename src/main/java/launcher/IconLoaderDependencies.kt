package launcher

/**
 * IconLoader's registry-typed collaborators that it only keeps (no member is read through them).
 */
interface IconPackHints

/** See [IconPackHints]: the icon-pack choice events IconLoader is handed. */
interface IconPackEvents

/**
 * What IconLoader.handleIconPackResult hands the icon-pack offer dialog: the offer, purchase and licence
 * collaborators, typed as the dialog takes them when it comes in.
 */
class IconPackConfig(
    val offerRepository: Any?,
    val purchaseFlow: Any?,
    val productCatalog: Any?,
    val licenseState: Any?,
    val offerTracker: Any?,
    val offerPreferences: Any?,
)

/**
 * What IconLoader.observeIconPacks hands the per-app icon screen: the app list, the icon store, the theme
 * settings and the preview renderer, typed as IconsOverviewPage takes them (its app repository, ProStore, PageHost and
 * hide-apps row state).
 */
class IconScreenDependencies(
    val appList: app.launcher.AssistantIconSync,
    val iconStore: app.launcher.ProStore,
    val themeSettings: app.launcher.PageHost,
    val previewRenderer: app.launcher.ItemFactory,
)
