package app.launcher;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash-reporting SDK's reporter, which no registry serves: a non-fatal
 * exception reported here is kept in memory and echoed to logcat. Nothing is sent. Its worker
 * ({@code executor}) runs the report tasks handed to it one at a time.
 */
public final class CrashReporter {
    public static final List<Throwable> reported = new ArrayList<>();
    public final SerialQueue executor = new SerialQueue();

    CrashReporter() {
    }

    public static void report(Throwable e) {
        synchronized (reported) {
            reported.add(e);
        }
        Log.w("CrashReporter", "Non-fatal exception", e);
    }

    public static void logException(Throwable e, String tag) {
        synchronized (reported) {
            reported.add(e);
        }
        Log.w("CrashReporter", tag, e);
    }

    /** Records a breadcrumb (the item a category sheet was opened for) with the given tracker; echoed to logcat. */
    public static void record(Object tracker, Object item) {
        Log.i("CrashReporter", "breadcrumb: " + item + " (" + tracker + ")");
    }

    /**
     * Not crash reporting: R8 placed the recently-installed load on this class (QuickAction id 24). The apps
     * of FeedStore's all-apps feed installed within maxAge ms, newest first, at most limit; it does not
     * suspend, so the continuation (and the argument mask bit 4 defaults) go unused.
     */
    public static Object loadRecentlyInstalled(AnalyticsSettings settings, Long maxAge, Integer limit, Object unused,
            SuspendingContinuation2 continuation, int mask) {
        long since = System.currentTimeMillis() - maxAge;
        ArrayList<IconPackInfo> found = new ArrayList<>();
        for (Object item : ((FeedStore) settings).allFeed.getCurrentItems()) {
            if (item instanceof IconPackInfo && ((IconPackInfo) item).endTime >= since) {
                found.add((IconPackInfo) item);
            }
        }
        found.sort((x, y) -> Long.compare(y.endTime, x.endTime));
        return found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }
}
