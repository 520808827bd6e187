/*
 * Gathers Insets by type bit and passes them to subclass hooks. Callers fill slots with
 * setSlotsForMask, possibly several times, then call applySlots. The wrapped WindowInsetsCompat
 * supplies values for bits 1 and 2 when no slot holds them. The 16, 32 and 64 hooks do nothing
 * unless a subclass overrides them.
 */
package app.launcher;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class FlagDispatcher {
    public final WindowInsetsCompat pool;
    public Insets[] slots;

    public FlagDispatcher() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public FlagDispatcher(WindowInsetsCompat insetsSource) {
        this.pool = insetsSource;
    }

    public abstract WindowInsetsCompat createPool();

    public abstract void onSlotChanged(Insets slot);

    public abstract void onSlotRemoved(Insets slot);

    public void onSlot16(Insets slot) {
    }

    public void onSlot32(Insets slot) {
    }

    public void onSlot64(Insets slot) {
    }

    /**
     * Stores the same Insets for each bit set in the mask and creates the nine-entry array on
     * first use. The loop visits bits 1, 2, 4 and so on up to 256, so a mask of 3 fills the
     * entries for bits 1 and 2. Bits above 256 are ignored, and later calls overwrite only the
     * bits they name.
     */
    public void setSlotsForMask(int i, Insets slot) {
        if (this.slots == null) {
            this.slots = new Insets[9];
        }
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.slots[InsetTypes.indexOf(i2)] = slot;
            }
        }
    }

    /**
     * Does nothing until a slot has been stored. Insets.max takes the larger value on each side,
     * so (0,24,0,0) and (0,0,0,48) become (0,24,0,48).
     */
    public final void applySlots() {
        Insets[] currentSlots = this.slots;
        if (currentSlots != null) {
            Insets slot = currentSlots[InsetTypes.indexOf(1)];
            Insets slot2 = this.slots[InsetTypes.indexOf(2)];
            // Missing entries for the first two slots fall back to the pool's values.
            if (slot2 == null) {
                slot2 = this.pool.getInsets(2);
            }
            if (slot == null) {
                slot = this.pool.getInsets(1);
            }
            onSlotRemoved(Insets.max(slot, slot2));
            Insets slot3 = this.slots[InsetTypes.indexOf(16)];
            if (slot3 != null) {
                onSlot16(slot3);
            }
            Insets slot4 = this.slots[InsetTypes.indexOf(32)];
            if (slot4 != null) {
                onSlot32(slot4);
            }
            Insets slot5 = this.slots[InsetTypes.indexOf(64)];
            if (slot5 != null) {
                onSlot64(slot5);
            }
        }
    }
}
