package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's entry point, which no registry serves: one hub per
 * process, holding the consent and timing state that startup reports to, and the core that
 * non-fatal exceptions are reported through. Nothing is sent.
 */
public final class CrashlyticsHub {
    private static final CrashlyticsHub hub = new CrashlyticsHub();
    public final ConsentHub consentHub = new ConsentHub();
    public final CrashCore core = new CrashCore();

    public static CrashlyticsHub getHub() {
        return hub;
    }

    public static CrashlyticsHub getInstance() {
        return hub;
    }
}
