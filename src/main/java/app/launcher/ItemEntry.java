/*
 * Immutable value holding a row id, container, rank, item key and flags, with equality and hashing
 * over all five fields.
 */
package app.launcher;

public final class ItemEntry {

    public final int container;

    public final int rank;

    public final int flags;

    public final long id;

    public final ItemId itemKey;

    public ItemEntry(long id, int container, int rank, ItemId itemKey, int flags) {
        this.id = id;
        this.container = container;
        this.rank = rank;
        this.itemKey = itemKey;
        this.flags = flags;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // The long id is folded by XOR-ing its high and low halves, and the item key enters the
        // hash through its pack() value.
        return (((((((((int) (j ^ (j >>> 32))) * 31) + this.container) * 31) + this.rank) * 31) + this.itemKey.pack()) * 31) + this.flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemEntry)) {
            return false;
        }
        ItemEntry other = (ItemEntry) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.container != other.container) {
            return false;
        }
        if (this.rank != other.rank) {
            return false;
        }
        // The item keys are compared with areEqual rather than by reference.
        if (!CoroutineUtils.areEqual(this.itemKey, other.itemKey)) {
            return false;
        }
        return this.flags == other.flags;
    }

    @Override
    public final String toString() {
        // The string shows only the id, item key and flags; container and rank are left out.
        return "Oce(d=" + this.id + ", ii=" + this.itemKey + ", f=" + this.flags + ")";
    }
}
