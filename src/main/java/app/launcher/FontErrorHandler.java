/*
 * Fills a dialog builder with font error content: a message joined from the generic unknown-error
 * and invalid-font strings, plus a single okay button.
 */
package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FontErrorHandler extends Lambda implements Function1 {
    public static final FontErrorHandler INSTANCE = new FontErrorHandler();

    public FontErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder createNamedDialog = (DialogBuilder) obj;
        DialogController.setMessage(createNamedDialog, AudioStreamMapper.joinText(createNamedDialog, R.string.error_unknown, R.string.error_font_invalid), false, false, 6);
        DialogController.configureDialog(createNamedDialog, createNamedDialog.getString(R.string.button_okay), null, false, false, false, null, 62);
        // The result is Unit because the builder is changed in place.
        return Unit.INSTANCE;
    }
}
