/*
 * Collects the positions a RecyclerView layout manager asks to prefetch. prefetch clears the
 * buffer and then has the layout manager call back into addPosition. The flag picks the source:
 * initial positions, or positions next to the last scroll deltas lastDx and lastDy. It also
 * records the largest count seen, so the recycler can resize its view cache.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchPositionTracker {

	/**
	 * Number of stored pairs, not array slots.
	 */
	public int itemCount;

	/**
	 * Flat pairs: slot 2i holds a layout position and slot 2i+1 its pixel distance.
	 */
	public int[] positions;

	public int lastDx;

    public int lastDy;

	public final void prefetch(RecyclerView view, boolean dragging) {
		itemCount = 0;

		if (positions != null) {
			Arrays.fill(positions, -1);
		}

		RecyclerView.LayoutManager registry = view.mLayout;

		if (view.mAdapter != null && registry != null && registry.mItemPrefetchEnabled) {
			if (dragging) {
				if (!view.mAdapterHelper.hasPendingUpdates()) {
					registry.collectInitialPrefetchPositions(view.mAdapter.getItemCount(), this);
				}
			} else {
				// Skip while the adapter still has pending updates
				final boolean atEnd;

				// Adjacent collection is also skipped before the first layout completes or when
				// the data set changed after the last layout.
				if (!view.mFirstLayoutComplete || view.mDataSetHasChangedAfterLayout || view.mAdapterHelper.hasPendingUpdates()) {
					atEnd = true;
				} else {
					atEnd = false;
				}

				if (!atEnd) {
					registry.collectAdjacentPrefetchPositions(lastDx, lastDy, view.mState, this);
				}
			}

			// Remember the largest prefetch count seen so far
			if (itemCount > registry.mPrefetchMaxCountObserved) {
				registry.mPrefetchMaxCountObserved = itemCount;
                // Records whether the new maximum came from the initial collection path.
                registry.mPrefetchMaxObservedInInitialPrefetch = dragging;
				view.mRecycler.updateViewCacheSize();
			}
		}
	}

    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }

        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }

        // allocate or expand array as needed, doubling when needed
        final int storageIndex = itemCount * 2;
        if (positions == null) {
            positions = new int[4];
            Arrays.fill(positions, -1);
        } else if (storageIndex >= positions.length) {
            // grow array
            final int[] oldArray = positions;
            // With two pairs stored, storageIndex is 4, equal to the length 4, so the array grows
            // to 8; the copied tail slots start at 0 rather than -1.
            positions = new int[storageIndex * 2];
            System.arraycopy(oldArray, 0, positions, 0, oldArray.length);
        }

        // add position
        positions[storageIndex] = layoutPosition;
        positions[storageIndex + 1] = pixelDistance;
        itemCount++;
    }
}
