package app.launcher;

/** Runs a screen change on the host's executor with the time taken when it was asked for. */
public final class ScreenUpdateTask implements Runnable {
    public final ScreenViewTracker tracker;
    public final CacheRecord screen;
    public final CacheRecord previous;
    public final long elapsedTime;
    public final boolean endPrevious;

    public ScreenUpdateTask(ScreenViewTracker tracker, CacheRecord screen, CacheRecord previous, long elapsedTime, boolean endPrevious) {
        this.tracker = tracker;
        this.screen = screen;
        this.previous = previous;
        this.elapsedTime = elapsedTime;
        this.endPrevious = endPrevious;
    }

    @Override
    public final void run() {
        tracker.updateScreen(screen, previous, elapsedTime, endPrevious, null);
    }
}
