/*
 * Immutable pairing of an ItemHolder with an ItemTarget, both fixed at construction.
 */
package app.launcher;

public final class HolderPair {
    public final ItemHolder first;
    public final ItemTarget second;

    public HolderPair(ItemHolder first, ItemTarget second) {
        this.first = first;
        this.second = second;
    }
}
