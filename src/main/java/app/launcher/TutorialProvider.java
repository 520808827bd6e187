package app.launcher;

/**
 * A screen that shows tutorials: whether it can show one now, whether a given tutorial applies,
 * and the item that shows it.
 */
public interface TutorialProvider {
    boolean getCanShowTutorial();

    boolean shouldShowTutorial(TutorialType tutorial);

    TutorialItem createTutorialItem(TutorialType tutorial, TutorialContext tutorialContext);
}
