package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class PurchaseBundleTest {
    @Test
    public void bundleHashFollowsItsFieldsInOrder() {
        PurchaseBundle b = new PurchaseBundle(1, 2, 3);
        assertEquals(1026, b.hashCode());
        assertEquals(b, new PurchaseBundle(1, 2, 3));
        assertNotEquals(b, new PurchaseBundle(1, 2, null));
        assertEquals(Arrays.asList(1, 2, 3), b.asCollection());
    }
}
