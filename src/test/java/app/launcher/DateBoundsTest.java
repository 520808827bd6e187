/*
 * Pins the two time limits that DateBounds exposes to exact millisecond values, measured from the
 * Unix epoch in UTC.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateBoundsTest {
    @Test
    public void limitsAreTheFirstDaysOfJanuary1900AndDecember2100InUtc() {
        // The first value is negative because the lower limit falls before the epoch.
        assertEquals(-2208988800000L, DateBounds.minTimeMillis);
        assertEquals(4131302400000L, DateBounds.maxTimeMillis);
    }
}
