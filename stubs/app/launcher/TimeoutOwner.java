package app.launcher;

/**
 * Stand-in for the analytics SDK's session owner, which no registry serves: its session and
 * whether it is locked, with the time given when it was locked or unlocked.
 */
public final class TimeoutOwner {
    public final AnalyticsSession holder;
    public boolean locked;
    public long lockTime;

    public TimeoutOwner(AnalyticsSession holder) {
        this.holder = holder;
    }

    public synchronized void setLocked(boolean locked, long time) {
        this.locked = locked;
        this.lockTime = time;
    }
}
