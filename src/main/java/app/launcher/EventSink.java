/*
 * Keeps an append-only record of logged events. The list is copy-on-write, so readers iterate a
 * snapshot while logging goes on.
 */
package app.launcher;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the host's logged events (time, params, origin, name). */
public final class EventSink {
    public static final class LoggedEvent {
        public final long time;
        public final Bundle params;
        public final String origin;
        public final String name;

        LoggedEvent(long time, Bundle params, String origin, String name) {
            this.time = time;
            this.params = params;
            this.origin = origin;
            this.name = name;
        }
    }

    public final List<LoggedEvent> events = new CopyOnWriteArrayList<>();

    public final void logEvent(long time, Bundle params, String origin, String name) {
        // The record holds a new Bundle built from params, so later puts on the caller's Bundle
        // don't change its top-level entries.
        events.add(new LoggedEvent(time, new Bundle(params), origin, name));
    }
}
