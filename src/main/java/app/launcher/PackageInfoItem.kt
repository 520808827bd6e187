package app.launcher

import android.view.View
import kotlinx.coroutines.launch
import launcher.IconLoader

/**
 * A row of the edit-icons list (IconsOverviewPage): an app, the navigator that opens its icon editor, the loader and
 * style its icon is drawn with, and its trailing entry: its label, or the blacklist entry for a hidden app. Drawn as
 * home's text-and-icon row (view type 0); a tap opens the app's change-icon sheet.
 */
class PackageInfoItem(
    val app: AppInfo,
    val navigator: ActivityNavigator,
    val iconLoader: IconLoader,
    val style: IconShapeSettings,
    val label: String?,
    val section: TextDrawableItem?,
) : LayoutItem(0, app.packageName.hashCode().toLong()) {
    constructor(app: AppInfo, navigator: ActivityNavigator, iconLoader: IconLoader, style: IconShapeSettings, label: String) :
        this(app, navigator, iconLoader, style, label, null)

    constructor(app: AppInfo, navigator: ActivityNavigator, iconLoader: IconLoader, style: IconShapeSettings, section: TextDrawableItem) :
        this(app, navigator, iconLoader, style, null, section)

    override fun bind(itemInfo: ItemClickData) {
        val row = itemInfo as IconHeaderViewHolder
        launcherItem()?.let { row.bindFromItem(it) }
        row.headerText.text = label ?: section?.title
    }

    /** Opens the change-icon sheet for the app's launcher item. */
    override fun onBind(callbacks: ItemInfo, itemInfo: ItemClickData, view: View) {
        val item = launcherItem() ?: return
        val host = ServiceLocator.koin().get<ScreenHost>()
        host.getCurrentScreen().screenScope().launch { iconLoader.showIconList(item, host) }
    }

    /** The app model's entry of the app's package (its icon as home draws it). */
    private fun launcherItem(): IconPackInfo? =
        (ServiceLocator.koin().get<AppMapHolder>() as launcher.WidgetStateStore).slots
            ?.firstOrNull { it != null && it.user.packageName == app.packageName }
}
