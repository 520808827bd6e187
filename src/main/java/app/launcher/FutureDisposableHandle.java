package app.launcher;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

/**
 * Disposing cancels the future without interrupting it if it is already running.
 */
public final class FutureDisposableHandle implements DisposableHandle {
    public final Future future;

    public FutureDisposableHandle(Future future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
