package app.launcher

/**
 * A selection screen's summary row (AppSelectionController.getSummaryItem): the "n apps selected" text and
 * an optional badge count.
 */
data class SummaryItem(val title: String, val badge: Int? = null)
