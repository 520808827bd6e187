/*
 * Checks that the PersistedEvent constructor throws NullPointerException for a null transport
 * context.
 */
package app.launcher;

import org.junit.Test;

public class PersistedEventTest {
    @Test(expected = NullPointerException.class)
    public void aNullTransportContextIsRejected() {
        new PersistedEvent(1L, null, new TransportEvent() {});
    }
}
