package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts an activity growing out of the view that was tapped (clip-reveal from its bounds).
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void start(Context context, Intent intent, View source) {
        if (source == null) {
            context.startActivity(intent);
            return;
        }
        ActivityOptions options = ActivityOptions.makeClipRevealAnimation(source, 0, 0, source.getWidth(), source.getHeight());
        context.startActivity(intent, options.toBundle());
    }
}
