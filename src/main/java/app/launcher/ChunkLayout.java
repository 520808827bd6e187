/*
 * Places items in a grid from span sizes that subclasses supply. Each method walks every earlier
 * item and wraps to a new row when the spans fill or overflow spanCount, so each call takes time
 * linear in the position.
 */
package app.launcher;

import android.util.SparseIntArray;

public abstract class ChunkLayout
{
	public final SparseIntArray sizeCache = new SparseIntArray();
	public final SparseIntArray countCache = new SparseIntArray();

	public abstract int getSpanSize(int i);

	// offset of the item within its row, counted in spans
	public int computeRowOffset(int i, int spanCount)
	{
		int spanSize = getSpanSize(i);
		if (spanSize == spanCount) {
			return 0;
		}

		int offset = 0;
		for (int pos = 0; pos < i; pos++) {
			int spanSize2 = getSpanSize(pos);
			offset += spanSize2;
			if (offset == spanCount) {
				offset = 0;
			} else if (offset > spanCount) {
				// An item that overflows starts the next row, so the offset becomes its own size:
				// with spanCount 4, sizes 3 then 2 leave offset 2.
				offset = spanSize2;
			}
		}

		if ((offset + spanSize <= spanCount)) {
			return offset;
		} else {
			return 0;
		}
	}

	// index of the row the item ends up in
	public final int computeRowCount(int viewPos, int spanCount)
	{
		int spanSize = getSpanSize(viewPos);
		int offset = 0;
		int rowCount = 0;

		for (int i = 0; i < viewPos; i++) {
			int spanSize2 = getSpanSize(i);

			offset += spanSize2;
			if (offset == spanCount) {
				rowCount++;
				offset = 0;
			} else if (offset > spanCount) {
				rowCount++;
				offset = spanSize2;
			}
		}

		if ((offset + spanSize <= spanCount)) {
			return rowCount;
		} else {
			// The item does not fit in the spans left in the current row, so it opens the next
			// row.
			return rowCount + 1;
		}
	}

	public final void clearCache()
	{
		sizeCache.clear();
	}
}
