/*
 * Checks that the lazy singleton creates a Marker7 on the first get and returns that same instance
 * on later calls and from its delegate.
 */
package app.launcher;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LazySingletonTest {
    @Test
    public void memoizedDelegateHandsOutOneServiceOnEveryCall() {
        Object first = LazySingleton.INSTANCE.get();
        assertTrue(first instanceof Marker7);
        assertSame(first, LazySingleton.INSTANCE.get());
        assertSame(first, LazySingleton.INSTANCE.delegate.get());
    }
}
