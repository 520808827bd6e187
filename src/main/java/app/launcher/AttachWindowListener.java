package app.launcher;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AttachWindowListener implements View.OnAttachStateChangeListener {
    public final WindowTokenClient client;
    public final WeakReference<Activity> activityRef;

    /**
     * @param client client to receive window token when view is attached.
     */
    public AttachWindowListener(WindowTokenClient client, Activity activity) {
        this.client = client;
        this.activityRef = new WeakReference<>(activity);
    }

    // Waits until the view is attached, then hands the activity's window token
    // to the client.
    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        var activity = activityRef.get();
        var window = activity != null ? activity.getWindow() : null;
        var lp = window != null ? window.getAttributes() : null;
        var token = lp != null ? lp.token : null;
        if (activity == null || token == null) {
            return;
        }
        client.onWindowToken(token, activity);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {}
}
