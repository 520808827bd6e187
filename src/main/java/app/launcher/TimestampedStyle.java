package app.launcher;

import android.app.Notification;

public final class TimestampedStyle extends Notification.Style {

	public static final TimestampedStyleCompanion Companion = new TimestampedStyleCompanion();
	public final CharSequence text;
	public final long timestamp;
	public final Payload payload;

	public TimestampedStyle(CharSequence text, long timestamp, Payload payload) {
		this.text = text;
		this.timestamp = timestamp;
		this.payload = payload;
	}

	/**
	 * Notification.Style's abstract hidden method, which the android-all jar the build compiles
	 * against shows (the SDK's stubs don't): a style is visibly different from another unless it
	 * is a TimestampedStyle with the same text and timestamp.
	 */
	public final boolean areNotificationsVisiblyDifferent(Notification.Style other) {
		if (!(other instanceof TimestampedStyle)) {
			return true;
		}
		TimestampedStyle that = (TimestampedStyle) other;
		return this.timestamp != that.timestamp || !StringUtils.areEqual(this.text, that.text);
	}

	@Override
	public final String toString() {
		// The text is masked as *** so logging or printing this style never exposes the message;
		// only the timestamp is shown.
		return "Mc(te=***, ts=" + this.timestamp + ')';
	}
}
