package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog setup for the feed settings (ScreenHost.requestRefresh): kind 1 tells that there is no
 * feed to refresh yet, with an okay button.
 */
public final class SettingsAction implements Function1<Object, Object> {
    public final int kind;
    public final SettingsController controller;

    public SettingsAction(int kind, SettingsController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object dialog) {
        DialogBuilder builder = (DialogBuilder) dialog;
        builder.setTitle(builder.getString(R.string.feed_refresh_no_feeds_title));
        DialogController.setMessage(builder, builder.getString(R.string.feed_refresh_no_feeds_message), false, false, 6);
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
