package app.launcher;

import java.util.ArrayDeque;

/**
 * Undoes one registration of a callback with a dispatcher: drops the callback from the
 * dispatcher's queue and this token from the callback's own list.
 */
public final class CancelTask implements Cancellable {

    public final androidx.activity.h6b39Qy1hr1ag3U5Cw scheduler;
    public final DispatcherCallback request;

    public CancelTask(androidx.activity.h6b39Qy1hr1ag3U5Cw dispatcher, DispatcherCallback callback) {
        this.scheduler = dispatcher;
        this.request = callback;
    }

    @Override
    public final void cancel() {
        androidx.activity.h6b39Qy1hr1ag3U5Cw dispatcher = scheduler;
        ArrayDeque arrayDeque = dispatcher.csuKXDIQovdidunMPUqRRS0;
        DispatcherCallback callback = request;
        arrayDeque.remove(callback);
        callback.cancellables.remove(this);
        // The listener is cleared and the dispatcher notified only when
        // CrashReporter.isAvailable() returns true.
        if (CrashReporter.isAvailable()) {
            callback.enabledChangedListener = null;
            dispatcher.OvhJJXtYVx8xo8ex4x1n80vXSR9L();
        }
    }
}
