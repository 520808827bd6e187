package app.launcher;

public abstract class FlagDispatcher {
    public final InsetsSource pool;
    public Insets2[] slots;

    public FlagDispatcher() {
        this(new InsetsSource());
    }

    public FlagDispatcher(InsetsSource insetsSource) {
        this.pool = insetsSource;
    }

    public abstract InsetsSource createPool();

    public abstract void onSlotChanged(Insets2 slot);

    public abstract void onSlotRemoved(Insets2 slot);

    public void onSlot16(Insets2 slot) {
    }

    public void onSlot32(Insets2 slot) {
    }

    public void onSlot64(Insets2 slot) {
    }

    /**
     * Mask bits 1 through 256, nine in all, each map to one array slot. Every set bit gets the
     * same value, and higher bits are ignored. For example, mask 3 stores slot for types 1 and 2.
     */
    public void setSlotsForMask(int i, Insets2 slot) {
        if (this.slots == null) {
            this.slots = new Insets2[9];
        }
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.slots[InsetTypes.indexOf(i2)] = slot;
            }
        }
    }

    /**
     * Does nothing until setSlotsForMask has run. Types 1 and 2 are always combined into one
     * callback. Types 16, 32 and 64 are reported only when set.
     */
    public final void applySlots() {
        Insets2[] currentSlots = this.slots;
        if (currentSlots != null) {
            Insets2 slot = currentSlots[InsetTypes.indexOf(1)];
            Insets2 slot2 = this.slots[InsetTypes.indexOf(2)];
            // Missing entries for the first two slots fall back to the pool's values.
            if (slot2 == null) {
                slot2 = this.pool.getInsets(2);
            }
            if (slot == null) {
                slot = this.pool.getInsets(1);
            }
            onSlotRemoved(Insets2.combine(slot, slot2));
            Insets2 slot3 = this.slots[InsetTypes.indexOf(16)];
            if (slot3 != null) {
                onSlot16(slot3);
            }
            Insets2 slot4 = this.slots[InsetTypes.indexOf(32)];
            if (slot4 != null) {
                onSlot32(slot4);
            }
            Insets2 slot5 = this.slots[InsetTypes.indexOf(64)];
            if (slot5 != null) {
                onSlot64(slot5);
            }
        }
    }
}
