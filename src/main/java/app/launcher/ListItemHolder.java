package app.launcher;

import android.view.View;

/**
 * A list item's view with the reference to its controller (an ItemRef): TimedRunnable hides the
 * view through the controller's queue.
 */
public final class ListItemHolder {
    public final Object holder;
    public final View view;

    public ListItemHolder(Object holder, View view) {
        this.holder = holder;
        this.view = view;
    }
}
