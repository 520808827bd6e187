package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Waits for every spring in a group to end, then passes the action whether any of them was
 * cancelled. Each spring gets its own {@link TaskCallback}, which removes itself from items.
 */
public final class CallbackGroup {
    public boolean done;
    public final List items = new ArrayList();

    public CallbackGroup(ResultCallback action, SpringAnimator... animators) {
        for (SpringAnimator animator : animators) {
            TaskCallback callback = new TaskCallback(this, 0, action);
            items.add(callback);
            animator.addCallback(callback);
        }
    }
}
