package app.launcher;

import java.util.ArrayList;

/**
 * The rows of the batched-notifications dialog (ShortcutSaveTask's dispatcher; ActionLambda 2):
 * a row added again replaces the one of the same notification; observers are told once a toggle is done.
 */
public final class NotificationRegistry {
    public final ArrayList<JobHandle> handles = new ArrayList<>();
    public final ArrayList<Runnable> observers = new ArrayList<>();
    // false from onDetach until notifyChanged: the rows are being replaced
    public boolean attached = true;

    public final void onDetach() {
        this.attached = false;
    }

    public final void add(JobHandle handle) {
        for (int i = 0; i < handles.size(); i++) {
            if (handles.get(i).itemId == handle.itemId) {
                handles.set(i, handle);
                return;
            }
        }
        handles.add(handle);
    }

    public final void notifyChanged() {
        this.attached = true;
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
