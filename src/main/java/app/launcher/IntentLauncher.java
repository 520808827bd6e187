package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts an activity growing out of the view that was tapped (clip-reveal from its bounds); "App isn't available" where
 * none answers (ViewUtils.launchIntent).
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void start(Context context, Intent intent, View source) {
        ViewUtils.launchIntent(context, intent, source);
    }
}
