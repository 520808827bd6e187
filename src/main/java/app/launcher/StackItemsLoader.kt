/*
 * Builds the fixed three-entry list for the icon pack stack: a header, a row for the current pack
 * and a row leading to more packs.
 */
package app.launcher

import android.content.Context

import dralalio.launcher.R

/**
 * The casts throw ClassCastException unless the holder is a Context and remoteSource is an
 * IconPackManager.
 */
suspend fun loadStackItems(
    contextHolder: ContextHolder2,
    widgetStackLoader: WidgetStackLoader,
): List<LayoutItem> {
    // The holder is the activity, the context the strings and icons are loaded with.
    val context = contextHolder as Context
    // Each row's position matches its list index after the header. Its action index (0 or 1) tells
    // the two rows apart.
    return listOf<LayoutItem>(
        HeaderItem(),
        IconPackStackRow(
            title = (widgetStackLoader.remoteSource as IconPackManager).getIconPackLabel(),
            icon = widgetStackLoader.itemsHolder.getPackIcon(
                context = context,
                iconPackingPkg = widgetStackLoader.stackState.packageName
            ),
            clickAction = IconPackStackAction(widgetStackLoader, 0),
            position = 1
        ),
        IconPackStackRow(
            title = context.getString(R.string.more_icon_packs),
            icon = widgetStackLoader.itemsHolder.createThemedIcon(
                context = context,
                resId = R.drawable.ic_expand_more_24dp
            ),
            clickAction = IconPackStackAction(widgetStackLoader, 1),
            position = 2
        )
    )
}
