/*
 * Singleton action that titles a dialog builder "Success" and adds an okay button through
 * DialogController.configureDialog.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SuccessDialogAction extends Lambda implements Function1 {
    public static final SuccessDialogAction INSTANCE = new SuccessDialogAction();

    public SuccessDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        dialogBuilder.setTitle("Success");
        // Only the okay label is given here; the other arguments are passed as null or false.
        DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
