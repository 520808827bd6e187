package app.launcher;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of the main-looper handler MainHandlerInitializer creates and does not keep, so no
 * message reaches it; it claims none, leaving each to the handler's own handling.
 */
public final class MainCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
