/*
 * Action that starts its intent for a result from the host activity, and does nothing when the
 * intent is null.
 */
package app.launcher;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class StartActivityAction extends BaseAction {
    public final ComponentActivity host;
    public final Intent intent;

    public StartActivityAction(Intent intent, ComponentActivity activityHost) {
        this.intent = intent;
        this.host = activityHost;
    }

    @Override // app.launcher.BaseAction
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            // Request code 2 is what the host's onActivityResult will receive for this launch.
            this.host.startActivityForResult(intent, 2);
        }
    }
}
