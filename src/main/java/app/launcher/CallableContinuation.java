package app.launcher;

import app.launcher.PdbPCCjV40mGex3;
import app.launcher.fCDKq1J1boKM;
import app.launcher.lPvflJ7MHAzn;

import java.util.concurrent.Callable;

/**
 * Runs a Callable inside a coroutine, returning its value as the coroutine result.
 */
public final class CallableContinuation extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {

    public final Callable callable;

    public CallableContinuation(Callable callback, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.callable = callback;
    }

    @Override
    public final lPvflJ7MHAzn create(Object object, lPvflJ7MHAzn completion) {
        return new CallableContinuation(this.callable, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh continuation so no state is shared between calls.
        return ((CallableContinuation) this
                .create((CoroutineScope2) p1, (lPvflJ7MHAzn) p2))
                .invokeSuspend(EmptyResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed resume result is thrown before the callable runs.
            ResultChecks.throwIfFailure(result);
            return this.callable.call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows whatever the callable threw, checked exceptions included, without wrapping
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without being declared or wrapped; the
        // return type only satisfies the throw at the caller.
        throw (T) thrown;
    }
}
