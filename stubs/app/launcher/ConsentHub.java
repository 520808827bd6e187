package app.launcher;

import app.TimingLog;

/**
 * Stand-in for the crash-reporting SDK's session state: when the process's reporting started,
 * and the log of timed startup messages.
 */
public final class ConsentHub {
    public final long startTime = System.currentTimeMillis();
    public final TimingLog timingLog = new TimingLog();
}
