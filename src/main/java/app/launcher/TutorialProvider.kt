package app.launcher

/**
 * A screen that shows tutorials: whether it can show one now, whether a given tutorial applies,
 * and the item that shows it.
 */
interface TutorialProvider {
    val canShowTutorial: Boolean

    fun shouldShowTutorial(tutorial: TutorialType): Boolean

    fun createTutorialItem(tutorial: TutorialType, tutorialContext: TutorialContext): TutorialItem
}
