package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One BroadcastReceiver shared by the app's broadcast listeners: each registered listener is told
 * of every broadcast with its action and picks the ones it handles.
 */
public final class BroadcastDispatcher extends BroadcastReceiver implements ReceiverRegistry {
    public final CopyOnWriteArrayList<BroadcastListener> listeners = new CopyOnWriteArrayList<>();
    /** While false (startup skipped its init), broadcasts are not passed on. */
    public volatile boolean enabled = true;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void register(BroadcastListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !this.enabled) return;
        for (BroadcastListener listener : this.listeners) {
            listener.onReceive(intent, action);
        }
    }
}
