package app.launcher;

import android.os.Handler;
import android.os.Looper;

/** Runs ShortcutOptions' integration tasks on the main thread, one after another. */
public final class IntegrationRegistry {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable task) {
        this.handler.post(task);
    }
}
