package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The outdated-client dialog's host (the registry's DiModuleE): the reporter its dialogs are
 * shown on; hideView opens this app's store page (the update tile and the update button),
 * openLauncherSwitcher the system's default-home settings.
 */
public final class OutdatedClientAction implements DiModuleE {
    public final Context context;
    public final ErrorReporter reporter;

    public OutdatedClientAction(Context context, ErrorReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    public final void hideView(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + view.getContext().getPackageName()));
        ViewUtils.startActivityFromView(view.getContext(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), view);
    }

    public final void openLauncherSwitcher(View view) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        ViewUtils.startActivityFromView(view.getContext(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), view);
    }
}
