/*
 * Lazy sequence view that either skips or keeps the first count items of a source sequence,
 * depending on mode. Further skips and takes are folded into a single new slice or SubSequence by
 * adding or comparing counts, instead of stacking wrappers. Iteration is handed to
 * ItemSliceIterator, whose constructor form differs by mode.
 */
package app.launcher;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SubSequence;

public final class ItemSlice implements Sequence, ItemSource {
    public final Sequence source;
    public final int count;
    public final int mode; // 0: skips the first count items, otherwise keeps only the first count items

    /**
     * Both modes throw IllegalArgumentException for a negative count, so a built slice always has
     * count >= 0.
     */
    public ItemSlice(Sequence source, int count, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = source;
                this.count = count;
                if (!(count >= 0)) {
                    throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
                }
                break;
            default:
                this.source = source;
                this.count = count;
                if (!(count >= 0)) {
                    throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
                }
                break;
        }
    }

    @Override
    public final Sequence itemAt(int index) {
        Sequence items = source;
        switch (mode) {
            case 0:
                // Skipping index more after skipping count is one skip of count + index on the
                // source: skip 2 then skip 3 becomes skip 5.
                int limit = count + index;
                // a negative sum means count + index overflowed
                if (limit < 0)
                    return new ItemSlice(this, index, 0);
                return new ItemSlice(items, limit, 0);
            default:
                // In keep mode, skipping index of the first count items leaves source positions
                // index up to count, or nothing once index reaches count.
                return index >= this.count ? SequencesKt.emptySequence() :
                        new SubSequence(items, index, count);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new ItemSliceIterator(this);
            default:
                return new ItemSliceIterator(this, 0);
        }
    }

    @Override
    public final Sequence sliceFrom(int index) {
        Sequence items = source;
        switch (mode) {
            case 0:
                // Keeping index items after skipping count is the source range from count to count
                // + index: skip 2 then keep 3 covers positions 2 up to 5.
                int limit = count + index;
                // a negative sum means count + index overflowed
                if (limit < 0)
                    return new ItemSlice(this, index, 1);
                return new SubSequence(items, count, limit
                );
            default:
                // Keeping index of the first count items narrows the count; when index is not
                // smaller than count, the slice already fits and is returned as is.
                return index >= this.count ? this : new ItemSlice(items, index, 1);
        }
    }
}
