/*
 * Defers a timestamp to one of two trackers, chosen by kind. Kind 0 passes it to
 * ActivityTimeTracker.handleTime. Any other kind logs it through the ScreenViewTracker's service
 * and then clears its current screen.
 */
package app.launcher;

public final class DispatchRunnable implements Runnable {
    public final long argument;
    public final int kind;
    public final TimedComponent target;

    public DispatchRunnable(TimedComponent timedComponent, long j, int i) {
        this.kind = i;
        this.target = timedComponent;
        this.argument = j;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.argument;
        TimedComponent timedComponent = this.target;
        switch (i) {
            case 0:
                ((ActivityTimeTracker) timedComponent).handleTime(j);
                return;
            // The target must match its kind. A target that is not a ScreenViewTracker here throws
            // ClassCastException.
            default:
                ScreenViewTracker screenViewTracker = (ScreenViewTracker) timedComponent;
                ((MeasurementService) screenViewTracker.service).getEventRecorder().logTimestamp(j);
                screenViewTracker.currentScreen = null;
                return;
        }
    }
}
