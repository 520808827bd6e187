/*
 * Returns a kotlin Random backed by FallbackThreadLocalRandom and attaches suppressed throwables
 * through the Method stored in ReflectionHolder. When that Method is null, addSuppressed does
 * nothing. Any failure during the reflective call is rethrown as is, without being wrapped.
 */
package app.launcher;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class SuppressionHelper {

    public Random createSink() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(final Throwable t, final Throwable t2) {
        try {
            final Method method = ReflectionHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(t, t2);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only satisfies the compiler's
            // flow check.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
