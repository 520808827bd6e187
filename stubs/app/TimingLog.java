package app;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash-reporting SDK's log: messages are written on its own thread (queue),
 * kept in order and echoed to logcat. Nothing is sent.
 */
public final class TimingLog {
    public final Handler queue;
    public final List<String> lines = new ArrayList<>();

    public TimingLog() {
        HandlerThread thread = new HandlerThread("crash-log");
        thread.start();
        this.queue = new Handler(thread.getLooper());
    }

    public final void write(String line) {
        synchronized (this.lines) {
            this.lines.add(line);
        }
        Log.d("CrashLog", line);
    }
}
