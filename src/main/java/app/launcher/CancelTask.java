package app.launcher;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Undoes one registration of a callback with a dispatcher: drops the callback from the
 * dispatcher's queue and this token from the callback's own list.
 */
public final class CancelTask implements Cancellable {

    public final OnBackPressedDispatcher scheduler;
    public final OnBackPressedCallback request;

    public CancelTask(OnBackPressedDispatcher dispatcher, OnBackPressedCallback callback) {
        this.scheduler = dispatcher;
        this.request = callback;
    }

    @Override
    public final void cancel() {
        OnBackPressedCallback callback = request;
        callback.removeCancellable(this);
        // remove() cancels the dispatcher's own registration: it drops the callback from the
        // dispatcher's queue, clears its enabled listener and has the dispatcher update.
        callback.remove();
    }
}
