/*
 * Checks that UnsignedInt reads its int bits as unsigned: -1 prints as 4294967295 and so orders
 * above 1.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnsignedIntTest {
    @Test
    public void ordersAndPrintsAsUnsigned() {
        assertTrue(new UnsignedInt(-1).compareTo(new UnsignedInt(1)) > 0);
        assertEquals("4294967295", new UnsignedInt(-1).toString());
    }
}
