/*
 * Immutable value record for one feed row, whose equality and hash both cover all six fields. Two
 * rows are equal only when type, group, infoId, index, uploadTimestamp and flags all match.
 */
package app.launcher;

public final class FeedRow {
    public final int group;
    public final ItemId infoId;
    public final int flags;
    public final int index;
    public final int type;
    public final long uploadTimestamp;

    /**
     * The parameters come in a different order from the field declarations; they follow the order
     * that toString prints.
     */
    public FeedRow(int type, int group, ItemId infoId, int index, long uploadTimestamp, int flags) {
        this.type = type;
        this.group = group;
        this.infoId = infoId;
        this.index = index;
        this.uploadTimestamp = uploadTimestamp;
        this.flags = flags;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in with a multiplier of 31, wrapping silently on overflow;
        // type 1, group 2 and zeros elsewhere give 30476193.
        int result = this.type;
        result = result * 31;
        result = result + this.group;
        result = result * 31;
        ItemId infoId = this.infoId;
        // equals compares infoId with areEqual while the hash uses pack(), so equal ids must pack
        // to equal ints. A null infoId contributes 0.
        int packedId = infoId == null ? 0 : infoId.pack();
        result = result + packedId;
        result = result * 31;
        result = result + this.index;
        result = result * 31;
        long timestamp = this.uploadTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XORing its two halves; 0x100000002 gives 1 ^
        // 2 = 3.
        int timestampHigh = (int) (timestamp ^ (timestamp >>> 32));
        result = result + timestampHigh;
        result = result * 31;
        result = result + this.flags;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes fall through to false, and the fields are checked in
        // the same order that the hash uses.
        if (obj instanceof FeedRow) {
            if (this.type != ((FeedRow) obj).type) {
                return false;
            }
            if (this.group != ((FeedRow) obj).group) {
                return false;
            }
            if (!CoroutineUtils.areEqual(this.infoId, ((FeedRow) obj).infoId)) {
                return false;
            }
            if (this.index != ((FeedRow) obj).index) {
                return false;
            }
            if (this.uploadTimestamp != ((FeedRow) obj).uploadTimestamp) {
                return false;
            }
            if (this.flags != ((FeedRow) obj).flags) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        // The label printed is FeedEntity, not the class name, so search logs for that text.
        return "FeedEntity(type=" + this.type + ", group=" + this.group + ", infoId=" + this.infoId + ", index=" + this.index + ", uploadTimestamp=" + this.uploadTimestamp + ", flags=" + this.flags + ")";
    }
}
