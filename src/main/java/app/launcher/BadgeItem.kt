package app.launcher

/**
 * An extra row of a selection screen that carries a badge: when the first extra item is one, the
 * summary row shows a badge count of 1 (AppSelectionController.getSummaryItem).
 */
interface BadgeItem
