package app.launcher;

import android.content.Context;
import android.view.View;
import android.content.Intent;
import android.provider.Settings;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The notification-access page's follow-up dialog (kind 17, its setup: explains notification access and offers to open
 * the notification listener settings; kind 18: that button's callback, which opens them).
 */
public final class DialogActionLambda implements Function1<Object, Object>, DialogCallback {
    public final int kind;
    public final NotificationAccessPage page;

    public DialogActionLambda(int kind, NotificationAccessPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object invoke(Object builderArg) {
        DialogBuilder builder = (DialogBuilder) builderArg;
        builder.setTitle(builder.getString(R.string.notification_onboarding_title));
        DialogController.setMessage(builder, builder.getString(R.string.notification_access_dialog_message), false, false, 6);
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, new DialogActionLambda(18, this.page), 30);
        builder.setNegativeAction(builder.getString(R.string.button_cancel), true, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object sheet, Object view, Object continuation) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((View) view).getContext().startActivity(intent);
        return Unit.INSTANCE;
    }
}
