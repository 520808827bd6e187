package app.launcher

/**
 * AppShortcutItem's answer to a row checked while AppSettings.isLocked() is off (not the link row, not unchecking, not its
 * own detail): the change is refused, so the row stays as the list shows it and nothing is saved.
 */
object GlobalConfig {
    @JvmStatic
    fun handle() {
        // Refused: the selection and the store keep their state; the next list rebuild shows the row unchecked.
    }
}
