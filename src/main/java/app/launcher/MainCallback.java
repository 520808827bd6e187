package app.launcher;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of the main-looper handler MainHandlerInitializer creates: a message carrying a
 * Runnable as its object runs it on the main thread; any other message is left to the handler.
 */
public final class MainCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        return false;
    }
}
