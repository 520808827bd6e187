package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.Unit;

/**
 * A troubleshooting sheet's info tile, run with the tapped view: kind 0 (the update issue's "learn
 * more") opens this app's store page, kind 1 (the launcher-not-staying-default info) this app's
 * system settings page.
 */
public final class LaunchCallback implements Function1 {
    public final SheetBuilder sheet;
    public final int kind;

    public LaunchCallback(SheetBuilder sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        String packageName = view.getContext().getPackageName();
        Intent intent = kind == 0
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        ViewUtils.startActivityFromView(view.getContext(), intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), view);
        return Unit.INSTANCE;
    }
}
