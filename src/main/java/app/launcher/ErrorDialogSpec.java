package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A posted error dialog (FeatureFlags.post): the error's message under "Something went wrong".
 * {@code kind} is the error dialog kind (13: a failed request, as ErrorHandler's ErrorDialogTask).
 */
public final class ErrorDialogSpec implements Function1<Object, Object> {
    public final int kind;
    public final Throwable error;

    public ErrorDialogSpec(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object invoke(Object builder) {
        DialogBuilder dialog = (DialogBuilder) builder;
        dialog.setTitle(dialog.getString(R.string.error_something_went_wrong));
        String message = this.error.getMessage();
        DialogController.setMessage(dialog, message != null ? message : dialog.getString(R.string.error_unknown), true, false, 0);
        return Unit.INSTANCE;
    }
}
