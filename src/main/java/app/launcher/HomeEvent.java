package app.launcher;

import java.lang.ref.WeakReference;

/**
 * Events the ActivityNavigator posts to the home activity through its SingleEventLiveData. An activity's observer
 * (ContextHolder2) runs each with a reference to itself: home is made anew (a new font shows); another activity leaves
 * the event pending for home, which takes it when it starts again.
 */
public enum HomeEvent implements Function1 {
    RECREATE_HOME_ACTIVITY;

    @Override
    public Object invoke(Object activityRef) {
        ContextHolder2 activity = (ContextHolder2) ((WeakReference) activityRef).get();
        if (activity instanceof dralalio.launcher.ui.HomeActivity) {
            activity.recreate();
        } else if (activity != null) {
            activity.getResultHost().events.pending.set(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
