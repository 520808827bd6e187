package app.launcher

import dralalio.launcher.R

/**
 * Builds a fixed three-item list: a header, the current icon pack, and an entry for more icon
 * packs. Positions 1 and 2 follow the header at 0.
 */
suspend fun loadStackItems(
    contextHolder: ContextHolder2,
    widgetStackLoader: WidgetStackLoader,
): List<ListItem> {
    // The cast throws ClassCastException if the holder is not a LauncherContext.
    val context = contextHolder as LauncherContext
    return listOf<ListItem>(
        HeaderItem(),
        IconPackItem(
            title = widgetStackLoader.remoteSource.getIconPackLabel(),
            icon = widgetStackLoader.itemsHolder.getPackIcon(
                context = context,
                packageName = widgetStackLoader.stackState.settings
            ),
            clickAction = ClickAction(widgetStackLoader, 0),
            position = 1
        ),
        IconPackItem(
            title = context.getString(R.string.more_icon_packs),
            icon = widgetStackLoader.itemsHolder.createThemedIcon(
                context = context,
                resId = R.drawable.ic_expand_more_24dp
            ),
            clickAction = ClickAction(widgetStackLoader, 1),
            position = 2
        )
    )
}
