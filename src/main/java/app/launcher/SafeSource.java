/*
 * Abstract ByteSource that reads from a Connection's underlying source and watches its numeric
 * state. The timeout it exposes is a StateTimeout built over the underlying source's timeout. A
 * failed read calls isCancelable on the connection's sheet, moves the connection to state 6
 * through closeSource and then rethrows the IOException.
 */
package app.launcher;

import java.io.IOException;

public abstract class SafeSource implements ByteSource {
    public final Connection connection;
    public boolean closed;
    public final StateTimeout stateHolder;

    public SafeSource(Connection connection) {
        this.connection = connection;
        this.stateHolder = new StateTimeout(connection.source.getTimeout());
    }

    /**
     * State 6 returns at once, so repeated calls do nothing. State 5 swaps in CANCELLED, stops and
     * releases the previous timeout state and then sets 6. Any other state throws
     * IllegalStateException, for example "state: 3".
     */
    public final void closeSource() {
        Connection connection = this.connection;
        int stateVal = connection.state;
        if (stateVal != 6) {
            if (stateVal == 5) {
                StateTimeout stateHolder = this.stateHolder;
                TimeoutState expiryValue = stateHolder.state;
                stateHolder.state = TimeoutState.CANCELLED;
                expiryValue.stop();
                expiryValue.release();
                connection.state = 6;
                return;
            } else {
                String message = CoroutineUtils.concat("state: ", Integer.valueOf(connection.state));
                throw new IllegalStateException(message);
            }
        }
    }

    @Override
    public final TimeoutState getTimeout() {
        return this.stateHolder;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        try {
            Connection connection = this.connection;
            try {
                return connection.source.read(sink, byteCount);
            } catch (IOException e) {
                connection.sheet.isCancelable();
                // If the connection is not in state 5 or 6 here, the IllegalStateException from
                // closeSource replaces the IOException.
                closeSource();
                throw e;
            }
        } catch (Throwable thr) {
            // read declares no checked exceptions, so this helper throws the original throwable
            // unchanged past the compiler's check.
            throw rethrow(thr);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
