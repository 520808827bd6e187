/*
 * Formats a message and passes it, with a level and a tag taken once per thread, to the subclass's
 * writeLog. Each level helper calls log, which drops null or empty messages and formats only when
 * arguments are given.
 */
package app.launcher;

import android.util.Log;

import java.util.Arrays;

public abstract class AppLogger {

	public final ThreadLocal explicitTag = new ThreadLocal();

	public void info(String message, Object... args) {
		log(Log.INFO, message, Arrays.copyOf(args, args.length));
	}

	public void error(String message, Object... args) {
		log(Log.ERROR, message, Arrays.copyOf(args, args.length));
	}

	public void warn(String message, Object... args) {
		log(Log.WARN, message, Arrays.copyOf(args, args.length));
	}

	public void debug(String message, Object... args) {
		log(Log.DEBUG, message, Arrays.copyOf(args, args.length));
	}

	public final void log(int level, String message, Object... args) {
		// The tag is taken before the empty check, so a message that gets dropped still uses up
		// the pending tag.
		String tag = nextTag();

		boolean isEmpty;
		if (message != null && message.length() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		if (!isEmpty) {
			String formatted;
			if (!(args.length == 0)) {
				Object[] argsClone = Arrays.copyOf(args, args.length);
				formatted = String.format(message, Arrays.copyOf(argsClone, argsClone.length));
			} else {
				formatted = message;
			}
			writeLog(level, tag, formatted);
		}
	}

	public abstract void writeLog(int level, String tag, String message);

	/**
	 * Returns this thread's pending tag and clears it, so a tag applies to a single log call; null
	 * when none is set.
	 */
	public String nextTag() {
		String tag = (String) explicitTag.get();
		if (tag != null) {
			explicitTag.remove();
		}
		return tag;
	}
}
