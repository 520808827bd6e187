package app.launcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a refresh after its checker has looked for changes, telling its listeners first when the
 * checker reports one (see ScaleHandleAnimator's refreshTask).
 */
public abstract class RefreshCoordinator {
    public final Checker checker;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public RefreshCoordinator(Checker checker) {
        this.checker = checker;
    }

    public abstract void refresh();

    public interface Checker {
        /** True when something changed, false when nothing did, null when there is no result. */
        Boolean check();
    }

    public interface Listener {
        void onRefresh();
    }
}
