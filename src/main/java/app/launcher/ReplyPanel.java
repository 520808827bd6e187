package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A notification's reply panel: its root view, the recycler of its rows and the swipe helper that dismisses rows
 * (LauncherSuspendLambda kind 21 hides it and drops its rows).
 */
public final class ReplyPanel {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final Swipe swipeHelper;

    public ReplyPanel(View rootView, RecyclerView recyclerView, Swipe swipeHelper) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeHelper = swipeHelper;
    }

    /** The rows' swipe handling: while a listener is set, a swiped row is handed to it. */
    public static final class Swipe extends ItemTouchHelper.SimpleCallback {
        public SwipeListener listener;

        public Swipe() {
            super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        public void setListener(SwipeListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            SwipeListener l = this.listener;
            if (l != null) {
                l.onSwiped(viewHolder.getBindingAdapterPosition());
            }
        }
    }

    /** Told the position of a swiped row. */
    public interface SwipeListener {
        void onSwiped(int position);
    }
}
