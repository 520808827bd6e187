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

	@Override
	public final String toString() {
		// The text is masked as *** so logging or printing this style never exposes the message;
		// only the timestamp is shown.
		return "Mc(te=***, ts=" + this.timestamp + ')';
	}
}
