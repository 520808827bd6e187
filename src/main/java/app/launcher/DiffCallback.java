package app.launcher;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diffs two home item lists: items are the same when their ids match (LayoutItem.equals), and
 * their contents are the same when LayoutItem.contentsEqual says so (rebinding would draw the same).
 */
public final class DiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public DiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((LayoutItem) oldItems.get(oldItemPosition)).contentsEqual((LayoutItem) newItems.get(newItemPosition));
    }

    /** The diff from the old list to the new one, with moves detected. */
    public final DiffUtil.DiffResult calculateDiff() {
        return DiffUtil.calculateDiff(this);
    }
}
