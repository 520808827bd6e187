/*
 * Collects list-update events and forwards them to a delegate. It holds one pending batch, kept in
 * batchType, startIndex, count and changePayload. An incoming insert, remove or change either
 * widens that batch or first flushes it through dispatchLastEvent and then starts a new batch.
 * Moves are never held back. A batch reaches the delegate only when a later event cannot join it
 * or when dispatchLastEvent is called.
 */
package app.launcher;

import androidx.recyclerview.widget.ListUpdateCallback;

// Merges consecutive insert, remove and change events into single calls on the delegate
public final class BatchingUpdater implements ListUpdateCallback
{
	public final ListUpdateCallback delegate;

	/**
	 * 0 means nothing is pending, and 1, 2 and 3 mean an insert, a remove and a change.
	 */
	public int batchType = 0;
	public int startIndex = -1;
	public int count = -1;

	public Object changePayload = null;

	public BatchingUpdater(ListUpdateCallback delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public final void onInserted(int insertIndex, int insertCount)
	{
		// An insert joins when it lands inside the pending range or right at its end: with pending
		// start 2 and count 3, insert(5,1) gives start 2 and count 4.
		if ((this.batchType == 1)
				&& insertIndex >= this.startIndex
				&& insertIndex <= startIndex + count
		) {
			count += insertCount;
			startIndex = Math.min(insertIndex, startIndex);
			return;
		}

		dispatchLastEvent();
		startIndex = insertIndex;
		count = insertCount;
		batchType = 1;
	}

	@Override
	public final void onRemoved(int indexToRemove, int removeCount)
	{
		// A removal joins only when its range covers the pending start: with pending start 5 and
		// count 2, remove(3,2) gives start 3 and count 4.
		if ((batchType != 2) || startIndex < indexToRemove || startIndex > indexToRemove + removeCount) {
			dispatchLastEvent();
			startIndex = indexToRemove;
			count = removeCount;
			batchType = 2;
		} else {
			count += removeCount;
			startIndex = indexToRemove;
		}
	}

	@Override
	public final void onMoved(int oldIndex, int newIndex)
	{
		dispatchLastEvent();
		this.delegate.onMoved(oldIndex, newIndex);
	}

	@Override
	public final void onChanged(int changeIndex, int changeCount, Object payload) {
		// Changes join only when their ranges touch or overlap and the payload is the same
		// reference.
		if (
				(batchType != 3) ||
						(changeIndex > (startIndex + count)) ||
						((changeIndex + changeCount) < startIndex) ||
						(changePayload != payload)
		) {
			dispatchLastEvent();
			startIndex = changeIndex;
			count = changeCount;
			changePayload = payload;
			batchType = 3;
		} else {
			int e = Math.max(startIndex + count, changeIndex + changeCount);
			startIndex = Math.min(changeIndex, startIndex);
			count = (e - startIndex);
		}
	}

	public final void dispatchLastEvent()
	{
		switch (batchType) {
		case 0:
			return;
		}

		switch (batchType) {
		case 1:
			this.delegate.onInserted(startIndex, count);
			break;
		case 2:
			this.delegate.onRemoved(startIndex, count);
			break;
		case 3:
			this.delegate.onChanged(startIndex, count, changePayload);
			break;
		}

		changePayload = null;
		batchType = 0;
	}
}
