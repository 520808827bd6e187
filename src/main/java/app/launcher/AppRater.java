package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rates the app: its listing in the store app (the web listing where no store app answers), opened from the tapped row.
 */
public final class AppRater {
    /** Opens the app's store listing; false when neither the store app nor a browser can show it. */
    public boolean canRate(View view) {
        Context context = view.getContext();
        String packageName = context.getPackageName();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (store.resolveActivity(context.getPackageManager()) == null) {
            store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (store.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
        }
        return ViewUtils.launchIntent(context, store, view);
    }
}
