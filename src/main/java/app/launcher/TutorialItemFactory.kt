package app.launcher

/**
 * Makes the list item that shows a tutorial (its text and icon, and what its action button does)
 * for the screen a [TutorialContext] belongs to.
 */
interface TutorialItemFactory {
    fun createItem(
        tutorialContext: TutorialContext,
        textRes: Int,
        iconRes: Int = 0,
        onAction: () -> Unit,
    ): TutorialItem
}
