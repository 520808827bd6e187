/*
 * Runs a stored callable and discards its result; any exception, including a failed String cast,
 * is rethrown wrapped in RuntimeException.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class CallableTask extends FlaggedTask {
    public final Callable callable;

    public CallableTask(final TaskCallable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            final String s = (String) this.callable.call();
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
