package app.launcher;

public final class ItemId {
    public final int sub;

    public final int typ;

    public static final ItemIdCompanion Companion = new ItemIdCompanion();

    public ItemId(int s, int t) {
        this.typ = t;
        this.sub = s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemId)) {
            return false;
        }

        ItemId iid = (ItemId) other;

        if (this.typ != iid.typ) return false;

        return this.sub == iid.sub;

    }

    @Override
    public int hashCode() {
        // Hash equals the packed value, so ids that pack alike share a bucket even if equals tells
        // them apart.
        return pack();
    }

    @Override
    public String toString() {
        return "Iid(typ=" + typ + ", sub=" + sub + ")";
    }

    // type goes into the top byte, sub id into the lower bits
    public int pack() {
        // Uses addition, not OR; a sub value of 2^24 or more, or a negative one, carries into the
        // type bits. For example typ 2 and sub 5 give 33554437.
        int i = this.typ;
        return (i << 24) + this.sub;
    }

    /** Whether this id is the given one (same type and sub id). */
    public boolean matchesKey(ItemId other) {
        return equals(other);
    }

    /** The item's type (typ: 0 app, 1 widget, 2 shortcut). */
    public int getItemType() {
        return typ;
    }
}
