package app.launcher;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * On timeout it cancels the connection and schedules one ping, unless a ping is already pending.
 */
public final class PingWatchdog extends AsyncTimeout {
    public final Connection connection;

    @Override
    public final IOException newTimeoutException(IOException e) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (e != null) {
            ste.initCause(e);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        // Cancel is set first, even when an outstanding ping makes the method return early.
        connection.setState(ConnectionState.CANCEL);

        PingState pingState = connection.state;
        synchronized (pingState) {
            long completed = pingState.completed;
            long requested = pingState.requested;
            // a ping is still outstanding
            if (completed < requested) {
                return;
            }
            // The counters and deadline change under the lock. Scheduling happens after the lock
            // is released. The deadline is 1,000,000,000 ns, one second, from now.
            pingState.requested = requested + 1;
            pingState.deadline = System.nanoTime() + 1000000000;
        }
        Dispatcher dispatcher = pingState.dispatcher;
        String str = pingState.label + " ping";
        dispatcher.schedule(new PingTask(1, pingState, str), 0L);
    }

    public PingWatchdog(Connection connection) {
        super();
        this.connection = connection;
    }

    public final void check() {
        try {
            if (exit()) {
                // A true exit() means the timeout fired. It surfaces as a SocketTimeoutException
                // with no cause.
                throw newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
