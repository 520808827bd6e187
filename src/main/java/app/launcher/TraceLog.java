package app.launcher;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag. The static fields are all the one
 * instance (callers read it under each of these names); {@code log} and {@code sink} are the
 * callers' LogSink.
 */
public final class TraceLog {
    private static final String TAG = "Launcher";

    public static final TraceLog INSTANCE = new TraceLog();
    public static final TraceLog logger = INSTANCE;
    public static final TraceLog DEFAULT = INSTANCE;
    public static final TraceLog instance = INSTANCE;
    public static final TraceLog tree = INSTANCE;
    public static final TraceLog log = INSTANCE;
    public static final TraceLog sink = INSTANCE;

    private TraceLog() {
    }

    /** The message as is when there are no arguments, else the message as a format for them. */
    static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void write(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }
}
