package app.launcher

/** The flags a widget added from the popup is created with (PopupWidgetController.loadWidgets, WidgetCreator). */
class WidgetOptions(
    val enabled: Boolean,
    val visible: Boolean,
    val locked: Boolean,
    val readOnly: Boolean,
    val persistable: Boolean,
    val restored: Boolean,
    val pinnable: Boolean,
)
