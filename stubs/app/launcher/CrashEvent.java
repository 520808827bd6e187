package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). One reported event: when, of which type, and the app, device and log parts it carries.
 */
public final class CrashEvent {
    public final long timestamp;
    public final String type;
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;

    public CrashEvent(long timestamp, String type, EventApp app, EventDevice device, EventLog log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
