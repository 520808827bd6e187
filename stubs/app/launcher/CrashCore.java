package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's core, which no registry serves: it holds the reporter
 * that non-fatal exceptions are handed to. Nothing is sent.
 */
public final class CrashCore {
    public final CrashReporter reporter = new CrashReporter();
}
