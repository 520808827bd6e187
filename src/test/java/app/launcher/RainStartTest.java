/*
 * Checks RainStart's equality rules and how it turns its resource argument into a drawable.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RainStartTest {
    @Test
    public void equalityIgnoresTheStampAndZeroHasNoDrawable() {
        // The leading long differs between the two values yet they are equal; a null third
        // argument makes them unequal to one with 5.
        assertEquals(new RainStart(1L, "a", 5), new RainStart(2L, "a", 5));
        assertNotEquals(new RainStart(1L, "a", 5), new RainStart(1L, "a", null));
        // A resource id of 0 yields no drawable, while a real platform drawable id resolves to
        // one.
        assertNull(new RainStart(1L, "a", 0).getDrawable(RuntimeEnvironment.getApplication()));
        assertNotNull(new RainStart(1L, "a", android.R.drawable.ic_delete).getDrawable(RuntimeEnvironment.getApplication()));
    }
}
