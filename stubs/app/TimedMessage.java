package app;

/**
 * Stand-in for the crash-reporting SDK's log entry: a message and the milliseconds since the
 * session started, written to the log when the log's queue runs it.
 */
public final class TimedMessage implements Runnable {
    public final TimingLog log;
    public final long elapsed;
    public final String message;

    public TimedMessage(TimingLog log, long elapsed, String message) {
        this.log = log;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public final void run() {
        this.log.write(this.elapsed + " ms: " + this.message);
    }
}
