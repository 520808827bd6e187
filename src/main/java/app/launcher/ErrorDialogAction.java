/*
 * One-argument action whose behaviour depends on type. Types 0 and 1 fill a DialogBuilder with the
 * unknown-error title, the stored message and an okay button, then return Unit. Every other type
 * returns the message resolved by StringUtils.
 */
package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ErrorDialogAction extends NumberedBase implements Function1 {

	public final int type;
	public final CharSequence message;

	@Override
	public final Object invoke(final Object p1) {
		final Unit result = Unit.INSTANCE;
		// Types 0 and 1 expect a DialogBuilder argument; any other type expects an IntRange
		// and returns the resolved message.
		switch(this.type) {
			case 0: {
				showDialog((DialogBuilder) p1);
				return result;
			}
			case 1: {
				showDialog((DialogBuilder) p1);
				return result;
			}
			default: {
				final IntRange context = (IntRange) p1;
				return StringUtils.resolve(this.message, context);
			}
		}
	}

	/**
	 * Only reached from invoke for types 0 and 1. It sets the title, the message and then the
	 * button on the same builder, and both branches apply the same strings and flags.
	 */
	public final void showDialog(final DialogBuilder builder) {
		final CharSequence message = this.message;
		switch(this.type) {
			case 0: {
				builder.setTitle(builder.getString(R.string.error_unknown));
				DialogController.setMessage(builder, message, false, false, 6);
				DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
				return;
			}
			default: {
				builder.setTitle(builder.getString(R.string.error_unknown));
				DialogController.setMessage(builder, message, false, false, 6);
				DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
				return;
			}
		}
	}

	public ErrorDialogAction(final int type, final CharSequence message) {
		super(1);
		this.type = type;
		this.message = message;
	}
}
