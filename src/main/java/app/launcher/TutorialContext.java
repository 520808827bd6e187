package app.launcher;

import android.content.Context;

/**
 * What a TutorialProvider builds a tutorial item from: the context, the active tutorial and the
 * factory that makes the item.
 */
public final class TutorialContext {
    public final Context context;
    public final TutorialController.ActiveTutorial active;
    public final TutorialItemFactory factory;

    public TutorialContext(Context context, TutorialController.ActiveTutorial active, TutorialItemFactory factory) {
        this.context = context;
        this.active = active;
        this.factory = factory;
    }
}
