/*
 * Checks ViewSubOnlyYearly's equals and hashCode with null fields. Two all-null values are equal
 * and hash to 0. With only the first field set, the hash is that field's hash times 31, so a null
 * second field counts as 0.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ViewSubOnlyYearlyTest {
    @Test
    public void equalityAndHashToleratesNullFields() {
        Offers offers = new Offers() { };
        assertEquals(new ViewSubOnlyYearly(null, null), new ViewSubOnlyYearly(null, null));
        assertEquals(0, new ViewSubOnlyYearly(null, null).hashCode());
        assertEquals(new ViewSubOnlyYearly(offers, null), new ViewSubOnlyYearly(offers, null));
        assertNotEquals(new ViewSubOnlyYearly(offers, null), new ViewSubOnlyYearly(null, null));
        assertEquals(offers.hashCode() * 31, new ViewSubOnlyYearly(offers, null).hashCode());
    }
}
