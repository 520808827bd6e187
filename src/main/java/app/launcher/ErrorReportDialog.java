/*
 * Shared callback that fills in a DialogBuilder given as its one argument. It sets the message to
 * the error-report sharing text joined with the restart-to-apply text, then adds a single okay
 * button.
 */
package app.launcher;

import dralalio.launcher.R;

public final class ErrorReportDialog extends app.launcher.NumberedBase implements app.launcher.Function1 {
	/**
	 * The callback keeps no fields, so this one instance can serve every dialog.
	 */
	public static final app.launcher.ErrorReportDialog instance = new app.launcher.ErrorReportDialog();
	
	@Override
	public final Object invoke(Object o) {
		app.launcher.DialogBuilder dialog = (app.launcher.DialogBuilder) o;
		app.launcher.DialogController.setMessage(dialog, app.launcher.AudioStreamMapper.joinText(dialog, R.string.share_error_and_usage_reports, R.string.restart_launcher_to_apply_changes), false, false, 6);
		app.launcher.DialogController.configureDialog(dialog, dialog.getString(R.string.button_okay), null, false, false, false, null, 62);
		// Unit is the callback's result; all the work is done on the builder.
		return kotlin.Unit.INSTANCE;
	}
	
	public ErrorReportDialog() {
		super(1);
	}
}
