package app.launcher;

import android.util.Log;

/**
 * The analytics runtime's log: its tag, and the error channel (written to the platform log at ERROR).
 */
public final class DiagnosticLog {
    /** One level of the log. */
    public final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void write(String message, Object arg) {
            if (Log.isLoggable(tag, priority)) {
                Log.println(priority, tag, message + ": " + arg);
            }
        }
    }

    private final String tag;
    public final Channel errorLog = new Channel(Log.ERROR);

    public DiagnosticLog(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
