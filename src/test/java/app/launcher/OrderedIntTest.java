/*
 * Checks that OrderedInt compares by its int value, and that compareValues rejects an Ordered of
 * another kind with IllegalArgumentException.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderedIntTest {
    @Test
    public void ordersByValue() {
        assertTrue(new OrderedInt(-3).compareTo(new OrderedInt(2)) < 0);
        assertEquals(0, new OrderedInt(7).compareTo(new OrderedInt(7)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsOtherOrderedKinds() {
        new OrderedInt(1).compareValues(new Ordered() {
            @Override
            public int compareTo(Object o) {
                return 0;
            }
        });
    }
}
