package app.launcher;

/**
 * The analytics runtime's state that its helpers read: the configured app id and the log.
 */
public final class AnalyticsRuntime {
    public final String configuredId;
    public final DiagnosticLog log;

    public AnalyticsRuntime(String configuredId, DiagnosticLog log) {
        this.configuredId = configuredId;
        this.log = log;
    }

    /** A component used before the runtime made it fails here. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
