package app.launcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes the home list's touch drags and swipes to its adapter's ItemCallbacks (ScreenHost's
 * snapper): selectable items drag up and down and move where the adapter allows, swipeable rows
 * swipe sideways and the adapter handles the swipe; the end of a drag is reported.
 */
public final class ItemTouchRouter extends ItemTouchHelper.Callback {
    public final ItemCallbacks callbacks;

    public ItemTouchRouter(ItemCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        LayoutItem item = this.callbacks.getItemAt(viewHolder);
        int drag = item != null && this.callbacks.isSelectable(item) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipe = viewHolder instanceof ItemClickData && ((ItemClickData) viewHolder).getCanSwipe() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return this.callbacks.canMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder instanceof ItemClickData) {
            this.callbacks.isItemSelected((ItemClickData) viewHolder, direction);
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        this.callbacks.onDragEnd();
    }
}
