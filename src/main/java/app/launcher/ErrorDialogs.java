package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posted error dialogs with a fixed text (FeatureFlags.post). PARSE_ERROR: the server's answer
 * could not be read.
 */
public enum ErrorDialogs implements Function1<Object, Object> {
    PARSE_ERROR;

    @Override
    public Object invoke(Object builder) {
        DialogBuilder dialog = (DialogBuilder) builder;
        dialog.setTitle(dialog.getString(R.string.error_something_went_wrong));
        DialogController.setMessage(dialog, dialog.getString(R.string.error_unknown), true, false, 0);
        return Unit.INSTANCE;
    }
}
