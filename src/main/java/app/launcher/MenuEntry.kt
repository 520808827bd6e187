package app.launcher

/**
 * A section's entry in the options menu: its title text and the id it is listed under.
 */
class MenuEntry(val title: CharSequence, val titleResId: Int)
