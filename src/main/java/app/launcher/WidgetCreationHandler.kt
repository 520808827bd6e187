/*
 * Starts reconfiguring the menu's widget from the menu's activity. A WidgetCreationException goes
 * to the menu's error handler instead of propagating.
 */
package app.launcher

import dralalio.launcher.widget.WidgetCreationException

class WidgetCreationHandler(private val menu: AppOptionsMenu) : LaunchBlock() {

    override suspend fun run() {
        try {
            menu.searchFilter.wallpaper.startReconfigure(menu.context as android.app.Activity, (menu.widgetInfo as ResizableWidgetItem).widgetId)
        } catch (e: WidgetCreationException) {
            menu.errorHandler.handleError(e, null)
        }
    }
}
