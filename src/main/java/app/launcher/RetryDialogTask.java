package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * ErrorHandler's retry dialog (a server that can't be reached or a retryable error): without
 * internet it says so and offers the connectivity settings (ActionRunner kind 11); with internet it
 * says the server can't be reached. Both close with okay.
 */
public final class RetryDialogTask implements Function1 {
    public final boolean internetAvailable;
    public final String accountUuid;
    public final ErrorHandler handler;

    public RetryDialogTask(boolean internetAvailable, String accountUuid, ErrorHandler handler) {
        this.internetAvailable = internetAvailable;
        this.accountUuid = accountUuid;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        if (internetAvailable) {
            DialogController.setMessage(dialogBuilder, dialogBuilder.getString(R.string.error_server_unreachable), false, false, 6);
        } else {
            dialogBuilder.setTitle(dialogBuilder.getString(R.string.error_no_network_v2));
            DialogController.setMessage(dialogBuilder, dialogBuilder.getString(R.string.error_no_network_description), false, false, 6);
            DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(R.string.button_change_settings), new ActionRunner(handler, null, 11), 2);
        }
        DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
