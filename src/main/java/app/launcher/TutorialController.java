package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tutorials being shown. maybeShow makes a tutorial active when its provider can show
 * tutorials and says this one applies; the screen then builds an item for each active tutorial.
 */
public final class TutorialController {
    public final List<ActiveTutorial> activeTutorials = new ArrayList<>();
    public TutorialProvider provider;

    public void maybeShow(TutorialType tutorial, TutorialProvider provider) {
        for (ActiveTutorial active : activeTutorials) {
            if (active.tutorial == tutorial) {
                return;
            }
        }
        if (provider.getCanShowTutorial() && provider.shouldShowTutorial(tutorial)) {
            activeTutorials.add(new ActiveTutorial(tutorial, provider));
        }
    }

    /** A tutorial being shown and the provider that shows it. */
    public static final class ActiveTutorial {
        public final TutorialType tutorial;
        public final TutorialProvider provider;

        public ActiveTutorial(TutorialType tutorial, TutorialProvider provider) {
            this.tutorial = tutorial;
            this.provider = provider;
        }
    }
}
