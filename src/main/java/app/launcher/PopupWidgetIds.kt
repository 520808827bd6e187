package app.launcher

/** The app widget ids of the item a popup is for (PagingPresenter.widgetInfo); empty for an item that is no widget. */
class PopupWidgetIds(val appWidgetIds: IntArray)
