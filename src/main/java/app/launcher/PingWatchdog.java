package app.launcher;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;
import okio.AsyncTimeout;

/**
 * On timeout it cancels the connection and schedules one ping, unless a ping is already pending.
 */
public final class PingWatchdog extends AsyncTimeout {
    public final Http2Stream connection;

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
        // Cancel is set first, before any ping.
        connection.closeLater(ErrorCode.CANCEL);

        // The connection's degraded-ping counters are its own: it skips the ping while one is
        // outstanding, else counts it, sets a one-second deadline and schedules it.
        connection.getConnection().sendDegradedPingLater$okhttp();
    }

    public PingWatchdog(Http2Stream connection) {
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
