package app.launcher;

import launcher.PackageInfoBase;

/**
 * A launcher item that matched a search query, with how well: rank 0 when its label starts with the
 * query, 1 when a later word does, 2 when the query only stands inside it. Matches sort best first,
 * then by label.
 */
public final class ItemMatch implements Comparable<ItemMatch> {
    public final PackageInfoBase item;
    public final int rank;
    public final String label;

    public ItemMatch(PackageInfoBase item, int rank, String label) {
        this.item = item;
        this.rank = rank;
        this.label = label;
    }

    @Override
    public int compareTo(ItemMatch other) {
        int byRank = Integer.compare(this.rank, other.rank);
        return byRank != 0 ? byRank : this.label.compareTo(other.label);
    }
}
