package app.launcher

/**
 * A selection screen's popup controller: holds the popup manager (SessionConfig's) the screen's
 * popups are shown through.
 */
class PopupController(val popupManager: Any?)
