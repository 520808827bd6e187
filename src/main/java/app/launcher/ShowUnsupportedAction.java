/*
 * Fills a DialogBuilder with an unknown-error message joined to a notice that the command isn't
 * allowed in this build, plus an OK button, then returns Unit.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;

public final class ShowUnsupportedAction extends NumberedBase implements Function1 {
    public static final ShowUnsupportedAction INSTANCE = new ShowUnsupportedAction();

    public ShowUnsupportedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        DialogBuilder dialogBuilder = (DialogBuilder) p0;
        DialogController.setMessage(dialogBuilder, AudioStreamMapper.joinText(dialogBuilder, R.string.error_unknown, R.string.command_not_allowed_from_google_play_versions), false, false, 6);
        // The OK label is read from resources through the builder itself.
        DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
