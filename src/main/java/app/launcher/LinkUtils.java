package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web link in whatever app handles it (LauncherActionContinuation kind 11).
 */
public final class LinkUtils {

    public static void openLink(Context context, String url) {
        // The context may be the application's, so the view starts in its own task.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
