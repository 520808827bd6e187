/*
 * Executor that posts every command to the main thread's looper; kind 1 uses a MainHandler, and
 * every other kind uses a plain Handler.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public MainThreadExecutor(int kind) {
        this.kind = kind;
        // Kinds other than 1 get the same plain main-looper Handler whichever branch is taken.
        if (kind != 1) {
            if (kind != 2) {
                this.handler = new Handler(Looper.getMainLooper());
            } else {
                this.handler = new Handler(Looper.getMainLooper());
            }
        } else {
            this.handler = new MainHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Every kind posts the same way, so commands run later on the main thread and never inline
        // on the caller's thread.
        switch (kind) {
            case 0:
                handler.post(command);
                break;
            case 1:
                handler.post(command);
                break;
            default:
                handler.post(command);
                break;
        }
    }
}
