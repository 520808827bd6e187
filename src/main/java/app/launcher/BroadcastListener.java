package app.launcher;

import android.content.Intent;

/**
 * Told of each broadcast the dispatcher receives, with the intent's action.
 */
public interface BroadcastListener {
    void onReceive(Intent intent, String action);
}
