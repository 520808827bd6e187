package b;

/**
 * A pending request's state (CallbackFunction kind 19): `done` under `lock` makes cancelling run once; the callback is
 * told about the cancellation outside the lock.
 */
public final class RequestState {
    public final Object lock = new Object();
    public boolean done;
    public Object pending;
    public final Callback callback;

    public RequestState(Object pending, Callback callback) {
        this.pending = pending;
        this.callback = callback;
    }

    /** Told once when the request is cancelled. */
    public interface Callback {
        void onCancelled(RequestState state);
    }
}
