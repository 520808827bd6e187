/*
 * Builds one of two account dialogs as a one-argument function on a DialogBuilder, chosen by the
 * index fixed at construction. Index 0 gives the add-email dialog, and every other value gives the
 * forced sign-out error dialog. invoke casts its argument and delegates to buildDialog. Each
 * button or cancel action is a LaunchActionSuspend on the shared IconPackPicker.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class AccountDialogAction extends NumberedBase implements Function1 {
    public final int index;
    public final IconPackPicker iconPackPicker;

    public AccountDialogAction(IconPackPicker iconPackPicker, int i) {
        // Arity 1 matches the single DialogBuilder argument that invoke takes.
        super(1);
        this.index = i;
        this.iconPackPicker = iconPackPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same work, and an argument that is not a DialogBuilder throws
        // ClassCastException before Unit is returned.
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                buildDialog((DialogBuilder) obj);
                return result;
            default:
                buildDialog((DialogBuilder) obj);
                return result;
        }
    }

    public final void buildDialog(DialogBuilder dialogBuilder) {
        int i = this.index;
        IconPackPicker iconPackPicker = this.iconPackPicker;
        switch (i) {
            case 0:
                DialogController.showMessageResource(dialogBuilder, R.drawable.ic_mail, true, 2);
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.account_add_email_dialog_title));
                // The body joins the dialog text and its disclaimer using the double-newline
                // concatenation resource.
                DialogController.setMessage(dialogBuilder, DimenUtils.buildMessage(dialogBuilder.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24), false, false, 6);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.account_add_email), null, false, false, false, new LaunchActionSuspend(iconPackPicker, null, 0), 30);
                dialogBuilder.setCancelAction(new LaunchActionSuspend(iconPackPicker, null, 1));
                return;
            default:
                // The error title and message are joined into the body text, the confirm button
                // uses action index 3, and the cancel button uses index 4.
                DialogController.setMessage(dialogBuilder, AudioStreamMapper.joinText(dialogBuilder, R.string.account_force_sign_out_error_title, R.string.account_force_sign_out_error_message), false, false, 6);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.account_force_sign_out_button), null, false, false, false, new LaunchActionSuspend(iconPackPicker, null, 3), 30);
                DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(R.string.button_cancel), new LaunchActionSuspend(iconPackPicker, null, 4), 2);
                return;
        }
    }
}
