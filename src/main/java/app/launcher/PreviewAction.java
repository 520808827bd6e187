package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import launcher.PackageInfoBase;

/**
 * Kind 4 (over a NotificationOnboarding) is the notification dots dialog's "change settings" button: it opens the
 * device's notification settings, where its dots are turned on. Any other kind is
 * a sheet row's icon (the tile binder slot of DialogController.showInfo; ErrorDialogTask's overuse survey, kind 6):
 * invoked with the tile view, its context and the continuation, it loads the item's own icon (PackageInfoBase.loadIcon).
 */
public final class PreviewAction implements DialogCallback {
    public final PackageInfoBase item;
    public final NotificationOnboarding onboarding;
    public final int kind;

    public PreviewAction(PackageInfoBase item, Continuation continuation, int kind) {
        this.item = item;
        this.onboarding = null;
        this.kind = kind;
    }

    public PreviewAction(NotificationOnboarding onboarding, Continuation continuation, int kind) {
        this.item = null;
        this.onboarding = onboarding;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tileView, Object context, Object continuation) {
        if (this.kind == 4) {
            // a dialog button: invoked with the sheet, the button's view and the continuation
            ActivityStarter.startActivity(((View) context).getContext(), new Intent("android.settings.NOTIFICATION_SETTINGS"), null, 0);
            return kotlin.Unit.INSTANCE;
        }
        return this.item.loadIcon((Context) context, (Continuation) continuation);
    }
}
