package app.launcher

/** A row of a drawer or settings section: its kind, the value it shows, and the section entry it sits under. */
class ListItem(val type: Int, val value: Any?, val section: TextDrawableItem? = null)
