/*
 * Checks that a ClosableReference closes its first target once despite two close calls, and closes
 * a target set after closing straight away.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClosableReferenceTest {
    @Test
    public void closesTargetOnceAndClosesALateTargetAtOnce() {
        // Slot 0 counts the first target's closes and slot 1 counts the late target's closes.
        final int[] closed = new int[2];
        ClosableReference ref = new ClosableReference();
        ref.setTarget(() -> closed[0]++);
        ref.close();
        ref.close();
        assertEquals(1, closed[0]);
        ref.setTarget(() -> closed[1]++);
        assertEquals(1, closed[1]);
    }
}
