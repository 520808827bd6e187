package app.launcher;

import app.TimingLog;

/**
 * Stand-in for the crash-reporting SDK's session state: when the process's reporting started,
 * the log of timed startup messages, the controller holding the user metadata and the
 * data-collection state.
 */
public final class ConsentHub {
    public final long startTime = System.currentTimeMillis();
    public final TimingLog timingLog = new TimingLog();
    public final CrashController controller = new CrashController();
    public final CollectionArbiter consentState = new CollectionArbiter(AppHandle.INSTANCE);
}
