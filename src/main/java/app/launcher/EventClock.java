package app.launcher;

/** The time (elapsed realtime) the host last saw an event at. */
public final class EventClock {
    public volatile long lastEventTime;

    public final void setLastEventTime(long time) {
        this.lastEventTime = time;
    }
}
