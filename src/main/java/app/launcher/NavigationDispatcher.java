package app.launcher;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * The outcome of an Operation as a future: completed with the success state, or failed with the
 * failure's cause.
 */
public final class NavigationDispatcher {
    public final SettableFuture<NavigationEvent> future = SettableFuture.create();

    public final void onEvent(NavigationEvent event) {
        this.future.set(event);
    }

    public final void onResult(Throwable cause) {
        this.future.setException(cause);
    }
}
