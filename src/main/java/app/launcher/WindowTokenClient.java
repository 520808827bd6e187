package app.launcher;

import android.app.Activity;
import android.os.IBinder;

/**
 * Receives an activity's window token once its view is attached (AttachWindowListener hands it on).
 */
public interface WindowTokenClient {
    void onWindowToken(IBinder token, Activity activity);
}
