package app.launcher;

/**
 * Purchase screen state carrying one flag: true shows PurchaseItemViewHolder in mode 2, false the
 * NoNetworkError view (PurchaseProActivity).
 */
public final class ToggleItem extends BillingState {
    public final boolean value;

    public ToggleItem(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ToggleItem && ((ToggleItem) other).value == value);
    }

    @Override
    public final int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ToggleItem(value=" + value + ")";
    }
}
