package app.launcher;

import android.os.Handler;
import android.os.Looper;

/** Posts the host's screen work to the main thread once it is set up. */
public final class ScreenEventDispatcher {
    public Handler handler;
    public boolean prepared;

    public final void initialize() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public final void prepare() {
        if (handler == null) {
            throw new IllegalStateException("Not initialized");
        }
        prepared = true;
    }

    public final void dispatch(Runnable task) {
        if (!prepared) {
            throw new IllegalStateException("Not prepared");
        }
        handler.post(task);
    }
}
