/*
 * Checks FlagDispatcher's slot dispatch through an anonymous subclass that records what each
 * callback receives in seen: index 0 for onSlotRemoved, 1 for onSlot16 and 2 for onSlot32.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagDispatcherTest {
    @Test
    public void barsAreCombinedAndOtherTypesReportedOnlyWhenSet() {
        Insets[] seen = new Insets[3];
        FlagDispatcher dispatcher = new FlagDispatcher() {
            @Override
            public WindowInsetsCompat createPool() {
                // pool is the dispatcher's own field, handed back as is.
                return pool;
            }

            @Override
            public void onSlotChanged(Insets slot) {
            }

            @Override
            public void onSlotRemoved(Insets slot) {
                seen[0] = slot;
            }

            @Override
            public void onSlot16(Insets slot) {
                seen[1] = slot;
            }

            @Override
            public void onSlot32(Insets slot) {
                seen[2] = slot;
            }
        };
        // With no mask set yet, applySlots delivers nothing to onSlotRemoved.
        dispatcher.applySlots();
        assertNull(seen[0]);

        // Masks 1 and 2|16 are combined into one value: top 40 and bottom 60 give (0, 40, 0, 60).
        // Mask 16 also reports its own value to onSlot16, while onSlot32 stays null because no
        // mask includes 32.
        dispatcher.setSlotsForMask(1, Insets.of(0, 40, 0, 0));
        dispatcher.setSlotsForMask(2 | 16, Insets.of(0, 0, 0, 60));
        dispatcher.applySlots();
        assertEquals(Insets.of(0, 40, 0, 60), seen[0]);
        assertEquals(Insets.of(0, 0, 0, 60), seen[1]);
        assertNull(seen[2]);
    }
}
