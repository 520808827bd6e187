package app.launcher

import dralalio.launcher.widget.WidgetCreationException

class WidgetCreationHandler(private val menu: AppOptionsMenu) {

    suspend fun run() {
        try {
            menu.shortcutRepository.applyOffset(menu.widgetInfo.minWidth)
        } catch (e: WidgetCreationException) {
            menu.eventBus.handleEvent(e, null)
        }
    }
}
